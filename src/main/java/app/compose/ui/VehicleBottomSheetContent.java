/*
 * Replays a VehicleBottomSheet call with its three stored callbacks and flag masks when invoked
 * with a composer. The kind field picks a switch case, but both cases make the same call with the
 * same arguments, so every kind gives the same sheet.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VehicleBottomSheetContent implements Function2 {
    public final int kind;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final int changed;
    public final int defaults;

    /**
     * kind is the last constructor argument, although it is the first field.
     */
    public VehicleBottomSheetContent(Function0 onDismiss, Function1 onSelect, Function1 onAction, int changed, int defaults, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set on the stored changed mask before updateChangedFlags, so the redraw
                // is forced; defaults is passed through as stored.
                AndroidViewLegacyKt.VehicleBottomSheet(this.onDismiss, this.onSelect, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AndroidViewLegacyKt.VehicleBottomSheet(this.onDismiss, this.onSelect, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
