/*
 * Holds two shared ComposableLambda instances and the bodies behind them: a placeholder text in
 * the hint color and a spacer drawn as a lazy list item. Each static lambda is created once, when
 * the class loads, with a fixed key, and delegates to a dispatcher object chosen by kind. The
 * private bodies check whether to execute, emit trace events while tracing is on, and draw;
 * otherwise they skip to the group end. The public renderTextPlaceholder and renderLazyItem
 * wrappers give those dispatchers access to the private bodies.
 */
package parking.monthly.ui;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.debits.ui.AltContentLambdaFactory;
import app.compose.util.ComposeHelpers;
import app.theme.AppTheme;

import kotlin.Unit;

public abstract class ComposableSingletons {

    /**
     * Its key, -930788383, is the same key renderLazyItemBody traces under; the content object
     * comes from AltContentLambdaFactory(11).
     */
    public static final ComposableLambda textPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-930788383, false, new AltContentLambdaFactory(11));
    /**
     * ComposableDispatcher kind 9 calls renderTextPlaceholder, so this lambda draws the
     * placeholder text; its key matches that body's trace key.
     */
    public static final ComposableLambda hintTextLambda = ComposableLambdaKt.composableLambdaInstance(202768830, false, new ComposableDispatcher(9));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderTextPlaceholderBody(Composer composer, int flags) {
        // shouldExecute weighs the flag bits against the composer's skipping state; when it
        // declines, skipToGroupEnd keeps the previously emitted output.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(202768830, flags, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCancellationActivityKt.lambda$202768830.<anonymous> (ParkingMonthlyCancellationActivity.kt:429)");
            }
            // Draws the fixed placeholder string in the theme's hint color; every other styling
            // argument is passed as null or zero.
            ComposeJava.MaterialText("Toque aqui para digitar...", null, AppTheme.instance.getColors(composer, 0).getHintColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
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
    private static final Unit renderLazyItemBody(LazyItemScope receiver, Composer composer, int flags) {
        // Throws NullPointerException for a null scope before anything is drawn; the scope is not
        // otherwise used.
        receiver.getClass();
        // Uses mask 0x11 rather than 3 because these flags also describe the scope parameter.
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-930788383, flags, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCancellationActivityKt.lambda$-930788383.<anonymous> (ParkingMonthlyCancellationActivity.kt:327)");
            }
            ComposeHelpers.spacerHeightOnly(100, 6, Modifier.Companion, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderTextPlaceholder(Composer composer, int i) {
        return renderTextPlaceholderBody(composer, i);
    }

    public static Unit renderLazyItem(LazyItemScope lazyItemScope, Composer composer, int i) {
        return renderLazyItemBody(lazyItemScope, composer, i);
    }
}
