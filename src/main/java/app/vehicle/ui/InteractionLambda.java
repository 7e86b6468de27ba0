/*
 * Supplies the content slot for a plate field. invoke receives an inner composable, a composer and
 * changed flags. It forwards them with five captured values to plateFieldSecondaryContent when
 * style is 0, or to plateFieldPrimaryContent otherwise, and returns that helper's result.
 */
package app.vehicle.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InteractionLambda implements Function3 {
    public final long fileHomeFirstTab;
    public final MutableState model;
    public final long onChange;
    public final MutableInteractionSource onDismiss;
    public final int style;
    public final MutableState value;

    /**
     * Field names do not follow the parameters: j goes to fileHomeFirstTab, interactionSource to
     * onDismiss, mutableState to value, j2 to onChange, mutableState2 to model, and i is the tag
     * style.
     */
    public InteractionLambda(long j, MutableInteractionSource interactionSource, MutableState mutableState, long j2, MutableState mutableState2, int i) {
        this.style = i;
        this.fileHomeFirstTab = j;
        this.onDismiss = interactionSource;
        this.value = mutableState;
        this.onChange = j2;
        this.model = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.style) {
            case 0:
                Function2 function2 = (Function2) obj;
                Composer $composer = (Composer) obj2;
                int $changed = ((Number) obj3).intValue();
                // Both helpers take the captured values in the same order. The two longs share a
                // type, and so do the two states, so swapping fields here would pass the wrong
                // values without any compile error.
                return VehicleViewKt.plateFieldSecondaryContent(this.fileHomeFirstTab, this.onDismiss, this.value, this.onChange, this.model, function2, $composer, $changed);
            default:
                Function2 function22 = (Function2) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed2 = ((Number) obj3).intValue();
                return VehicleViewKt.plateFieldPrimaryContent(this.fileHomeFirstTab, this.onDismiss, this.value, this.onChange, this.model, function22, $composer2, $changed2);
        }
    }
}
