/*
 * Recomposition callback for UI that takes a title, a message and two actions. kind 0 redraws the
 * payment error sheet, 1 the confirmation sheet, and any other value the transparent toolbar;
 * every branch then returns Unit. The six-argument constructor always sets kind 2, so it is the
 * toolbar entry point, while the seven-argument one takes the kind explicitly.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ui.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetHost implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final String $message;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final String $title;
    public final int kind;

    /**
     * The parameter order (String, Function0, String, Function0) mirrors the toolbar call, so the
     * second string is stored in $message and the second function in $onSecondary.
     */
    public BottomSheetHost(String str, Function0 function0, String str2, Function0 function02, int i, int i2) {
        this.kind = 2;
        this.$title = str;
        this.$onPrimary = function0;
        this.$message = str2;
        this.$onSecondary = function02;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Each branch first requires the incoming Integer to be non-null, then sets bit 0
                // of $$changed before normalizing it; $$changed1 goes through as captured.
                ParkingMonthlyComposables.PaymentErrorBottomSheet(this.$title, this.$message, this.$onPrimary, this.$onSecondary, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                break;
            case 1:
                ((Integer) obj2).getClass();
                BottomSheetComposables.ConfirmationBottomSheet(this.$title, this.$message, this.$onPrimary, this.$onSecondary, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                break;
            default:
                ((Integer) obj2).getClass();
                // For the toolbar, the stored values are passed positionally in a different order
                // from the sheets: title, primary action, message, then secondary action.
                ComponentsKt.TransparentToolBar(this.$title, this.$onPrimary, this.$message, this.$onSecondary, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                break;
        }
        return Unit.INSTANCE;
    }

    public BottomSheetHost(String str, String str2, Function0 function0, Function0 function02, int i, int i2, int i3) {
        this.kind = i3;
        this.$title = str;
        this.$message = str2;
        this.$onPrimary = function0;
        this.$onSecondary = function02;
        this.$$changed = i;
        this.$$changed1 = i2;
    }
}
