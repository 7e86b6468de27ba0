/*
 * Click actions that open the date picker: every kind first sets the visibility flag to true, then
 * writes the step and action strings the picker reads. Kind 0 selects DAY with ENTER, kind 1 TIME
 * with ENTER, and any other kind TIME with EXIT.
 */
package booking.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingDateSelectionAction implements Function0 {

    public final MutableState action;
    public final MutableState step;
    public final MutableState visible;
    public final int kind;

    /**
     * The first argument is the visibility state, the second the step and the third the action.
     */
    public BookingDateSelectionAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.visible = mutableState;
        this.step = mutableState2;
        this.action = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BookingDateComposables.updateFlag(this.visible, true);
                this.step.setValue("DAY");
                this.action.setValue("ENTER");
                return Unit.INSTANCE;
            case 1:
                BookingDateComposables.updateFlag(this.visible, true);
                this.step.setValue("TIME");
                this.action.setValue("ENTER");
                return Unit.INSTANCE;
            default:
                BookingDateComposables.updateFlag(this.visible, true);
                this.step.setValue("TIME");
                this.action.setValue("EXIT");
                return Unit.INSTANCE;
        }
    }
}
