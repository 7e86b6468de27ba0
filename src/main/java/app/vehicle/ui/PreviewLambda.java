/*
 * Runs one of three parameterless composables chosen by fileHomeFirstTab: 0 runs the bottom sheet
 * screen, 1 runs the register preview, and anything else runs the edit register preview.
 */
package app.vehicle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    public final int $$changed1;
    public final int fileHomeFirstTab;

    /**
     * i is the changed mask and i2 is the tag, the reverse of the order in which the fields are
     * declared.
     */
    public PreviewLambda(int i, int i2) {
        this.fileHomeFirstTab = i2;
        this.$$changed1 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.fileHomeFirstTab;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Every branch forces the lowest bit of the stored mask through updateChangedFlags. The
        // incoming int is unboxed and ignored, and Unit is returned for every tag.
        switch (i) {
            case 0:
                VehicleBottomSheetViewKt.VehicleBottomSheetScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                break;
            case 1:
                VehicleViewKt.VehicleRegisterPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                break;
            default:
                VehicleViewKt.VehicleEditRegisterPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
