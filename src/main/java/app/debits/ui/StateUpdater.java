/*
 * Writes each callback argument into one MutableState. Variant 0 stores the given text, variant 1
 * stores a Vehicle, and any other variant keeps the greatest height reported by layout
 * coordinates.
 */
package app.debits.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import br.com.dormerix.zonaazul.model.Vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {

    public final int variant;
    /**
     * Must hold a Number when used by the height variant, since its current value is read back as
     * one.
     */
    public final MutableState state;

    public StateUpdater(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Calling getClass on the argument throws NullPointerException for null text, so the
            // state is never set to null here.
            case 0:
                ((CharSequence) obj).getClass();
                MutableState mutableState = this.state;
                mutableState.setValue((String) obj);
                return Unit.INSTANCE;
            case 1:
                mutableState = this.state;
                mutableState.setValue((Vehicle) obj);
                return Unit.INSTANCE;
            default:
                ((LayoutCoordinates) obj).getClass();
                // With 120 stored, a height of 80 leaves 120 and a height of 150 stores 150, so
                // the value only grows.
                MutableState maxHeight = this.state;
                // The lower 32 bits of the packed size hold the height; keep the largest one seen.
                maxHeight.setValue(Math.max(((Number) maxHeight.getValue()).intValue(), (int) (PackedSizes.packedSize((LayoutCoordinates) obj) & 0xffffffffL)));
                return Unit.INSTANCE;
        }
    }
}
