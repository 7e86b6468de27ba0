/*
 * Keeps a single composable lambda instance, created once at class load under key 1099832093, that
 * draws an empty Spacer as a lazy-list item.
 */
package app.vehicle.edit;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import magazine.ComposableDispatcher;

import kotlin.Unit;

public abstract class ComposableSingletons {
    public static final ComposableLambda itemSpacerLambda = ComposableLambdaKt.composableLambdaInstance(1099832093, false, new ComposableDispatcher(3));

    public static Unit invoke$lambda$0(LazyItemScope spacerItem, Composer composer, int i) {
        spacerItem.getClass();
        // Bits 0 and 4 of the changed flags decide whether the group can be skipped. With i = 16,
        // (16 & 17) != 16 is false and i & 1 is 0, so the composer may skip to the group end
        // instead of emitting the Spacer.
        if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end sit behind the same check, so they stay paired; the trace
            // key matches the lambda's key.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1099832093, i, -1, "br.com.dormerix.zonaazul.activity.vehicle.ComposableSingletons$VehicleEditRegisterActivityKt.lambda$1099832093.<anonymous> (VehicleEditRegisterActivity.kt:498)");
            }
            SpacerKt.Spacer(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
