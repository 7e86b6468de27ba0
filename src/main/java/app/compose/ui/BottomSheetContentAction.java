/*
 * Recomposes one of three bottom sheets when Compose calls back with a composer and flags. The
 * stored scope and sheet state are passed through unchanged, and caseId picks the sheet: 0 the
 * warning sheet, 1 the balance help sheet, any other value the time picker.
 */
package app.compose.ui;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContentAction implements Function2 {
    // Selects which bottom sheet is recomposed.
    public final int caseId;
    public final int changedFlags;
    public final tv.f0_2 scope;
    public final ModalBottomSheetState sheetState;

    /**
     * Argument order differs from field order: i becomes changedFlags and nxt becomes caseId.
     */
    public BottomSheetContentAction(tv.f0_2 coroutineScope, ModalBottomSheetState modalBottomSheetState, int i, int nxt) {
        this.caseId = nxt;
        this.scope = coroutineScope;
        this.sheetState = modalBottomSheetState;
        this.changedFlags = i;
    }

    public final Object invoke(Object object, Object object2) {
        int i = this.caseId;
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        switch (i) {
            case 0:
                // OR-ing in 1 sets the force bit so the sheet recomposes, e.g. stored flags 6
                // become 7 before updateChangedFlags adjusts them.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BottomSheetComposeKt.BottomSheetWarningBooking(this.scope, this.sheetState, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BottomSheetComposeKt.BottomSheetHelpBalance(this.scope, this.sheetState, composer, flags2);
                return Unit.INSTANCE;
            default:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BottomSheetComposeKt.BottomSheetTimePicker(this.scope, this.sheetState, composer, flags3);
                return Unit.INSTANCE;
        }
    }

}
