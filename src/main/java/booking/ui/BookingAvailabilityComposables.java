/*
 * Holds two singleton composable lambdas for the booking availability screen, each built once as a
 * static field. bottomSpacer is a lazy-list item that adds a gap of 20 plus the navigation bar's
 * bottom padding. toolbar draws the booking title bar with two remembered callbacks. The public
 * static methods call the same bodies directly, so Java callers can compose them without going
 * through the lambda objects.
 */
package booking.ui;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.compose.lambda.ComposerCallback;
import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeHelpers;
import app.tag.ui.ComposableDispatcher;
import insurance.ui.ComposeLambda;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BookingAvailabilityComposables {
    /**
     * The key and the false tracking flag are fixed when the class loads. The body runs through
     * the ComposeLambda object rather than being referenced here.
     */
    public static final ComposableLambda bottomSpacer = ComposableLambdaKt.composableLambdaInstance(375565721, false,
            new ComposeLambda(17));
    /**
     * Built the same way for the toolbar. Each static field is created once and shared by every
     * screen that uses it.
     */
    public static final ComposableLambda toolbar = ComposableLambdaKt.composableLambdaInstance(-245908769, false,
            new ComposerCallback(12));

    /**
     * Calls the toolbar body directly with the caller's composer and flags.
     */
    public static Unit toolbarContent(Composer composer, int i) {
        return lambda__245908769$lambda$0(composer, i);
    }

    /**
     * Calls the bottom spacer body directly. scope must be non-null.
     */
    public static Unit bottomSpacerContent(LazyItemScope scope, Composer composer, int i) {
        return lambda_375565721$lambda$0(scope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_375565721$lambda$0(LazyItemScope scope, Composer composer, int i) {
        // Throws NullPointerException at once if the list passes a null scope.
        scope.getClass();
        // Skips when the flags mark the scope as the same (bit 16) and bit 1 is clear. Other flag
        // states draw the spacer.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(375565721, i, -1, "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingAvailabilityActivityKt.lambda$375565721.<anonymous> (BookingAvailabilityActivity.kt:938)");
            }
            Modifier.Companion companion = Modifier.Companion;
            float bottomPadding = ComposeJava.navigationBarBottomPadding(composer, 0);
            // The height adds the inset to a fixed 20: a bottom padding of 24 gives 44, and no
            // inset gives 20.
            SpacerKt.Spacer(ComposeJava.height(companion, 20 + bottomPadding), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__245908769$lambda$0(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-245908769, i, -1, "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingAvailabilityActivityKt.lambda$-245908769.<anonymous> (BookingAvailabilityActivity.kt:1155)");
            }
            // The title is read from resources on every run, so it follows the current locale and
            // configuration.
            String str = StringResources_androidKt.stringResource(R.string.booking_title, composer, 0);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The remember has no keys, so the first ComposableDispatcher stays for the life of
            // this composition.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ComposableDispatcher(17);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function = (Function0) rememberedValue;
            // A second, separate slot read in order after the first. The two remember calls must
            // stay in this order so each one finds its own slot on recomposition.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new ComposableDispatcher(17);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The first callback goes in the fifth argument and the second in the eighth, and the
            // remaining optional arguments are left as null or zero.
            ComponentsKt.ToolBar_OWbAXeM(str, 0L, 0L, null, function, null, null, (Function0) rememberedValue2, null, null, composer, 12607488, 878);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
