/*
 * Holds the arguments of one bottom-sheet composable call and, when invoked with a Composer, calls
 * one of four sheet composables again with the same title, option list and selection callback. The
 * kind value, fixed at construction, picks the sheet, and the stored changed and default flags are
 * forwarded on each call.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.vehicle.ui.VehicleBottomSheetViewKt;

// Recomposition restart lambda for the option bottom sheets; kind selects the sheet.
public final class BottomSheetOptionsLambda implements Function2 {
    /**
     * Read only by invoke: 0, 1 and 2 each pick one sheet, and any other value, such as 3 or -1,
     * reaches the vehicle-state sheet.
     */
    public final int kind;
    public final int defaultFlags;
    public final List options;
    public final String title;
    public final Function1 onSelect;
    public final int changedFlags;

    /**
     * Always sets kind 2, the vehicle-type sheet, whose function also takes the list before the
     * title.
     */
    public BottomSheetOptionsLambda(List options, String title, Function1 onSelect, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.options = options;
        this.title = title;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public BottomSheetOptionsLambda(String title, List options, Function1 onSelect, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.options = options;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        List options = this.options;
        String title = this.title;
        Function1 onSelect = this.onSelect;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is ORed in before conversion, so stored flags of 6 become 7; the field is final,
        // so every invocation starts from the same stored value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaultFlags = this.defaultFlags;

        switch (kind) {
            case 0:
                BottomSheetComposeKt.BottomSheetOptions(title, options, onSelect, composer,
                        updateChangedFlags, defaultFlags);
                break;
            case 1:
                VehicleBottomSheetViewKt.BottomSheetSelectVehicleVersion(title, options, onSelect, composer,
                        updateChangedFlags, defaultFlags);
                break;
            case 2:
                VehicleBottomSheetViewKt.BottomSheetVehicleType(options, title, onSelect, composer,
                        updateChangedFlags, defaultFlags);
                break;
            default:
                VehicleBottomSheetViewKt.BottomSheetSelectVehicleState(title, options, onSelect, composer,
                        updateChangedFlags, defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
