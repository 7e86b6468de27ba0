/*
 * Composes vehicle state content from a captured long and two MutableState holders. It calls
 * vehicleStateContent when the tag onChange is 0 and vehicleStateContentAlternate otherwise, and
 * returns the helper's result.
 */
package app.vehicle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class VehicleScreenLambda implements Function2 {
    public final long fileHomeFirstTab;
    public final MutableState listOf;
    public final MutableState model;
    public final int onChange;

    /**
     * j becomes fileHomeFirstTab, the two states become listOf and model in that order, and i is
     * the tag.
     */
    public VehicleScreenLambda(long j, MutableState mutableState, MutableState mutableState2, int i) {
        this.onChange = i;
        this.fileHomeFirstTab = j;
        this.listOf = mutableState;
        this.model = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.onChange) {
            case 0:
                Composer $composer = (Composer) obj;
                // Changed flags from the caller are forwarded untouched to whichever helper runs.
                int $changed = ((Number) obj2).intValue();
                return VehicleViewKt.vehicleStateContent(this.fileHomeFirstTab, this.listOf, this.model, $composer, $changed);
            default:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Number) obj2).intValue();
                return VehicleViewKt.vehicleStateContentAlternate(this.fileHomeFirstTab, this.listOf, this.model, $composer2, $changed2);
        }
    }
}
