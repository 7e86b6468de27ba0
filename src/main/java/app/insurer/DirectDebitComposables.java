/*
 * Holds two Compose lambda singletons for the direct debit quote screen: a toolbar with a fixed
 * title, and a spacer that takes a LazyItemScope for use as a lazy list item. Each singleton is
 * created once with a fixed key, and the same number appears again in its body's trace call.
 * Public invoke methods forward to the private composable bodies that draw the content.
 */
package app.insurer;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeHelpers;
import fuel.ui.IndexedComposableLambda;
import parking.monthly.ui.ComposableDispatcher2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class DirectDebitComposables {
    /**
     * Built once with tracked set to false, so every composition that uses it shares this one
     * instance; the key here equals the one passed to traceEventStart in the matching body.
     */
    public static final ComposableLambda lazyItemSpacerLambda = ComposableLambdaKt.composableLambdaInstance(-1621039130, false, new IndexedComposableLambda(15));
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(1251942359, false, new ComposableDispatcher2(24));

    /**
     * Public forwarding entry points to the private bodies, which are otherwise unreachable from
     * outside the class; each passes its arguments through unchanged.
     */
    public static Unit invokeToolbarLambda(Composer composer, int changed) {
        return toolbarContent(composer, changed);
    }

    public static Unit invokeLazyItemLambda(LazyItemScope lazyItemScope, Composer composer, int changed) {
        return lazyItemContent(lazyItemScope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolbarContent(Composer composer, int changed) {
        // The composer may skip the body only when the two low change bits equal 2 and the force
        // bit (changed & 1) is clear: changed = 2 allows skipping, while changed = 3 forces
        // execution.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1251942359, changed, -1, "br.com.dormerix.zonaazul.activity.insurer.ComposableSingletons$InsurerQuoteDirectDebitActivityKt.lambda$1251942359.<anonymous> (InsurerQuoteDirectDebitActivity.kt:335)");
            }
            // Two remembered slots are read in sequence; on first composition each is Empty, so a
            // new callback is stored, and later recompositions get back the same instance, keeping
            // the toolbar's arguments stable. The slots are positional, so adding or reordering a
            // rememberedValue call here shifts which object each read returns.
            Object firstRemembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion_2;
            if (firstRemembered == companion.getEmpty()) {
                firstRemembered = new io.intercom.android.sdk.survey.ui.components.f_2(18);
                composer.updateRememberedValue(firstRemembered);
            }
            Function0 toolbarAction = (Function0) firstRemembered;
            Object secondRemembered = composer.rememberedValue();
            if (secondRemembered == companion.getEmpty()) {
                secondRemembered = new io.intercom.android.sdk.survey.ui.components.f_2(18);
                composer.updateRememberedValue(secondRemembered);
            }
            ComponentsKt.ToolBar_OWbAXeM("Cotação", 0L, 0L, null, toolbarAction, null, null, (Function0) secondRemembered, null, null, composer, 12607494, 878);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lazyItemContent(LazyItemScope lazyItemScope, Composer composer, int changed) {
        // Here the mask is 0x11: with changed = 16 the first test is false and the force bit is 0,
        // so the item may be skipped, while changed = 17 runs it.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1621039130, changed, -1, "br.com.dormerix.zonaazul.activity.insurer.ComposableSingletons$InsurerQuoteDirectDebitActivityKt.lambda$-1621039130.<anonymous> (InsurerQuoteDirectDebitActivity.kt:288)");
            }
            // Spacer 135 high. traceEventEnd runs only while tracing is on.
            ComposeHelpers.spacerHeightOnly(135, 6, Modifier.Companion_2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
