/*
 * Holds a Compose lambda for the vehicle IPVA receipt screen that draws a fixed 125 dp spacer,
 * plus a static entry that runs the same body directly. The lambda instance is created once, when
 * the class is initialised.
 */
package app.debits.ui2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import app.compose.util.ComposeJava;

import kotlin.Unit;

import magazine.ComposableDispatcher;

public abstract class VehicleIpvaReceiptSingletons {

    /**
     * Keyed by the same number used in the trace call below; false marks the lambda as not
     * tracked, and its body comes from ComposableDispatcher(14).
     */
    public static final ComposableLambda receiptItemLambda = ComposableLambdaKt.composableLambdaInstance(-1632237304, false,
            new ComposableDispatcher(14));

    /**
     * Calls the private body directly, passing scope, composer and flags unchanged.
     */
    public static Unit renderReceiptItem(LazyItemScope scope, Composer composer, int i) {
        return lambda__1632237304$lambda$0(scope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1632237304$lambda$0(LazyItemScope scope, Composer composer, int i) {
        // Skips the body when the group is unchanged and nothing forces recomposition
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1632237304, i, -1,
                        "br.com.dormerix.zonaazul.activity.debits.ComposableSingletons$VehicleIpvaReceiptActivityKt.lambda$-1632237304.<anonymous> (VehicleIpvaReceiptActivity.kt:197)");
            }
            // A 125 dp spacer; the trace is closed only while tracing.
            SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 125f), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Even when the body is skipped, the group must still be ended so the composer's
            // position in its slot table stays aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
