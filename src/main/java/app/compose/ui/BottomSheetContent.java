/*
 * Turns a call with a composer and changed flags into one of two sheet contents, chosen by kind,
 * both sharing the captured coroutine scope and sheet state.
 */
package app.compose.ui;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetContent implements Function2 {
    public final int kind;
    public final CoroutineScope coroutineScope;
    public final ModalBottomSheetState sheetState;

    /**
     * Arguments arrive as kind, state, scope, so the scope is the third argument even though its
     * field is declared before the state.
     */
    public BottomSheetContent(int kind, ModalBottomSheetState modalBottomSheetState, CoroutineScope coroutineScope) {
        this.kind = kind;
        this.coroutineScope = coroutineScope;
        this.sheetState = modalBottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Kind 0 gives the help sheet from BaseScreenComposables; every other value goes to
        // BalanceDashboardActivity.composeSheetArea. The flags are passed on unchanged.
        switch (kind) {
            case 0:
                return BaseScreenComposables.bottomSheetHelpContent(this.coroutineScope, this.sheetState, composer, intValue);
            default:
                return BalanceDashboardActivity.composeSheetArea(this.coroutineScope, this.sheetState, composer, intValue);
        }
    }
}
