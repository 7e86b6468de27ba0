package app.compose.ui;

import androidx.compose.material.ModalBottomSheetState;

import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that launches one bottom-sheet coroutine in the given scope; caseId picks which
 * one.
 */
public final class BottomSheetLaunchAction implements Function0 {
    // Selects which bottom sheet coroutine is launched.
    public final int caseId;
    public final ModalBottomSheetState sheetState;
    public final tv.f0_2 scope;

    public BottomSheetLaunchAction(int i, ModalBottomSheetState modalBottomSheetState, tv.f0_2 coroutineScope) {
        this.caseId = i;
        this.scope = coroutineScope;
        this.sheetState = modalBottomSheetState;
    }

    /**
     * Every case returns Unit, so the caller never sees the launched job.
     */
    public final Object invoke() {
        int i = this.caseId;
        tv.f0_2 scope = this.scope;
        ModalBottomSheetState modalBottomSheetState = this.sheetState;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Case 0 maps to callback variant 1 and case 1 to variant 0, so the two are
                // swapped on purpose.
                coroutines.CoroutineLauncher.launch(scope, null, null, new CodeItemCallback(modalBottomSheetState, null, 1), 3);
                return unit;
            case 1:
                coroutines.CoroutineLauncher.launch(scope, null, null, new CodeItemCallback(modalBottomSheetState, null, 0), 3);
                return unit;
            case 2:
                coroutines.CoroutineLauncher.launch(scope, null, null, new CodeItemCallback(modalBottomSheetState, null, 2), 3);
                return unit;
            default:
                // This read of the static flag is discarded; it has no effect on the launch.
                int unused = BalanceDashboardActivity.stateFlag;
                coroutines.CoroutineLauncher.launch(scope, null, null, new CodeItemCallback(modalBottomSheetState, null, 3), 3);
                return unit;
        }
    }

}
