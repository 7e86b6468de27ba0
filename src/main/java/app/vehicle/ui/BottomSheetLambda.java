/*
 * Re-invokes one of two composables with arguments captured at construction, chosen by the int tag
 * fileHomeFirstTab. Tag 0 calls BottomSheetSelectVehicleYear; any other value calls FileTabs. The
 * generic fields $years and $list hold different types for each tag, so the constructor's
 * arguments must match the tag or the casts in invoke fail.
 */
package app.vehicle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.vehicle.edit.VehicleTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    public final Object $list;
    public final int $$changed;
    public final int $$default;
    public final Function1 $onDismiss;
    public final Object $years;
    public final int fileHomeFirstTab;

    /**
     * Argument order differs from field order: the last int is the tag, and the first two ints are
     * the changed and default masks.
     */
    public BottomSheetLambda(Object obj, Object obj2, Function1 function1, int i, int i2, int i3) {
        this.fileHomeFirstTab = i3;
        this.$years = obj;
        this.$list = obj2;
        this.$onDismiss = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.fileHomeFirstTab) {
            case 0:
                // The incoming int is unboxed and discarded; only the stored masks reach the
                // composable.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored changed mask gets its lowest bit set before going through
                // updateChangedFlags; the default branch repeats the same step.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VehicleBottomSheetViewKt.BottomSheetSelectVehicleYear((Integer) this.$years, (List) this.$list, this.$onDismiss, composer, iUpdateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.$years;
                VehicleTab selectedTab = (VehicleTab) this.$list;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VehicleViewKt.FileTabs(modifier, selectedTab, this.$onDismiss, composer2, iUpdateChangedFlags2, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
