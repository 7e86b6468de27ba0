/*
 * Captures the arguments of one bottom-sheet composable call so the call can be replayed as a
 * Function2 that takes a Composer and an int. invoke picks the target by classId: 0 renders
 * ParkingMonthlyCancellationKt.ComplementBottomSheet, and any other value renders
 * BottomSheetComposeKt.BottomSheetDelete. Both get the same stored title, message, button text,
 * action and flags.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ui.BottomSheetComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    public final int classId;
    public final String title;
    public final String message;
    public final String buttonText;
    public final Function1 onAction;
    /**
     * Changed flags of the captured call; invoke ORs in bit 0 before handing them on, so 6 becomes
     * 7.
     */
    public final int changed;
    public final int defaults;

    public BottomSheetLambda(String title, String message, String buttonText, Function1 onAction, int changed, int defaults, int classId) {
        this.classId = classId;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = this.changed;
                String title = this.title;
                String message = this.message;
                String buttonText = this.buttonText;
                // Setting bit 0 marks the call as forced, so the sheet re-runs its body instead of
                // skipping; defaults is passed through as captured.
                ParkingMonthlyCancellationKt.ComplementBottomSheet(title, message, buttonText, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i2 = this.changed;
                String title2 = this.title;
                String message2 = this.message;
                String buttonText2 = this.buttonText;
                BottomSheetComposeKt.BottomSheetDelete(title2, message2, buttonText2, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
