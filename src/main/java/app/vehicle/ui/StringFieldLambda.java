/*
 * Fills a slot of a custom alert dialog, with onChange as the tag. Tag 0 forwards two strings, a
 * MutableState, two callbacks and a long to alertDialogCustomContent. Any other value forwards the
 * same values to alertDialogCustomButtons.
 */
package app.vehicle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringFieldLambda implements Function2 {
    public final long color;
    public final String onConfirm;
    public final Function0 onDismiss;
    public final Function0 onScrollToTop;
    public final MutableState onAddPlate;
    public final String onConfirmDelete;
    public final int onChange;

    /**
     * Mapping: str goes to onConfirm, str2 to onConfirmDelete, mutableState to onAddPlate,
     * function0 to onDismiss, function02 to onScrollToTop, j to color, and i to the tag onChange.
     */
    public StringFieldLambda(String str, String str2, MutableState mutableState, Function0 function0, Function0 function02, long j, int i) {
        this.onChange = i;
        this.onConfirm = str;
        this.onConfirmDelete = str2;
        this.onAddPlate = mutableState;
        this.onDismiss = function0;
        this.onScrollToTop = function02;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.onChange) {
            case 0:
                Composer composer = (Composer) obj;
                // The incoming int is passed to the helper as its changed flags without
                // modification, and the helper's result is returned directly.
                int intValue = ((Number) obj2).intValue();
                return VehicleViewKt.alertDialogCustomContent(this.onConfirm, this.onConfirmDelete, this.onAddPlate, this.onDismiss, this.onScrollToTop, this.color, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return VehicleViewKt.alertDialogCustomButtons(this.onConfirm, this.onConfirmDelete, this.onAddPlate, this.onDismiss, this.onScrollToTop, this.color, composer2, intValue2);
        }
    }
}
