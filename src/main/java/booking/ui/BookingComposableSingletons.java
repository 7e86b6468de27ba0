/*
 * Holds three composable lambda singletons for the booking feature screen, plus the private bodies
 * behind them: an inset spacer for a lazy list, a toolbar and the feature body. The public invoke
 * methods forward straight to those bodies. Each body reports to the trace the same key its
 * ComposableLambda is created with. The toolbar and body remember ActionDispatcher(22) instances
 * in composer slots, so their handlers keep the same identity across recompositions.
 */
package booking.ui;

import androidx.compose.foundation.layout.PaddingValues;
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

import actions.ActionDispatcher;
import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeHelpers;
import app.compose.util.ComposeJava;
import composercontent.ComposerContentDispatcher;
import scopedcontent.ScopedContentDispatcher;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BookingComposableSingletons {
    /**
     * Keys -32763054, -33106041 and -539993216 match the keys traced in insetsSpacerLambda,
     * toolbarLambda and bookingFeatureBodyLambda, and the dispatchers receive kinds 26, 18 and 27.
     */
    public static final ComposableLambda testInsetsSpacer = ComposableLambdaKt.composableLambdaInstance(-32763054, false,
            new ScopedContentDispatcher(26));
    public static final ComposableLambda testToolbarContent = ComposableLambdaKt.composableLambdaInstance(-33106041, false,
            new ComposerContentDispatcher(18));
    public static final ComposableLambda testBookingFeatureBody = ComposableLambdaKt.composableLambdaInstance(-539993216,
            false, new ScopedContentDispatcher(27));

    public static Unit invokeToolbar(Composer composer, int i) {
        return toolbarLambda(composer, i);
    }

    public static Unit invokeBookingFeatureBody(PaddingValues paddingValues, Composer composer, int i) {
        return bookingFeatureBodyLambda(paddingValues, composer, i);
    }

    public static Unit invokeInsetsSpacer(LazyItemScope lazyItemScope, Composer composer, int i) {
        return insetsSpacerLambda(lazyItemScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit insetsSpacerLambda(LazyItemScope lazyItemScope, Composer composer, int i) {
        // Skipping is offered only when (i & 0x11) equals 16, so i = 16 may skip and i = 17
        // composes.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-32763054, i, -1,
                        "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingFeatureActivityKt.lambda$-32763054.<anonymous> (BookingFeatureActivity.kt:438)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The spacer height comes from the navigation bar bottom padding, and the trace event
            // is closed only when addSpacer returns true.
            if (CommonUtils.addSpacer(ComposeJava.navigationBarBottomPadding(composer, 0), 0, composer, companion)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolbarLambda(Composer composer, int i) {
        // With the composer as the only input, the mask is 3. i = 2 allows a skip, while i = 3 or
        // i = 0 composes.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-33106041, i, -1,
                        "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingFeatureActivityKt.lambda$-33106041.<anonymous> (BookingFeatureActivity.kt:452)");
            }
            String title = StringResources_androidKt.stringResource(R.string.booking_title, composer, 0);
            // The composer matches remembered values by call order. The first read supplies the
            // action passed fifth and the second read the one passed eighth, so these reads must
            // keep their order.
            Object rememberedAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // No inputs are keyed, so each action is created once on first composition and reused
            // afterwards.
            if (rememberedAction == companion.getEmpty()) {
                rememberedAction = new ActionDispatcher(22);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 action = (Function0) rememberedAction;
            Object otherRememberedAction = composer.rememberedValue();
            if (otherRememberedAction == companion.getEmpty()) {
                otherRememberedAction = new ActionDispatcher(22);
                composer.updateRememberedValue(otherRememberedAction);
            }
            ComponentsKt.ToolBar_OWbAXeM(title, 0L, 0L, null, action, null, null, (Function0) otherRememberedAction, null,
                    null, composer, 12607488, 878);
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
    private static final Unit bookingFeatureBodyLambda(PaddingValues paddingValues, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-539993216, i, -1,
                        "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingFeatureActivityKt.lambda$-539993216.<anonymous> (BookingFeatureActivity.kt:459)");
            }
            // The action is created once, when the slot is empty, and passed as the fourth
            // argument to BookingFeature, with null for the other object arguments.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionDispatcher(22);
                composer.updateRememberedValue(rememberedValue);
            }
            BookingFeatureKt.BookingFeature(null, null, null, (Function0) rememberedValue, null, null, null, null, composer,
                    27696, 229);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
