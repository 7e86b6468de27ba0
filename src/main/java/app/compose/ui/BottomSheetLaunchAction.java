package app.compose.ui;

import androidx.compose.material.ModalBottomSheetState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Back action of the balance screens while their help sheet is open: launches the sheet's hide animation in the
 * given scope. Kind 2 is the balance layout singleton's (BaseScreenComposables), kind 3 BalanceDashboardActivity's;
 * no caller of this version creates other kinds.
 */
public final class BottomSheetLaunchAction implements Function0 {
    // Which screen made this action (2 or 3); both hide the sheet.
    public final int caseId;
    public final ModalBottomSheetState sheetState;
    public final CoroutineScope scope;

    public BottomSheetLaunchAction(int i, ModalBottomSheetState modalBottomSheetState, CoroutineScope coroutineScope) {
        this.caseId = i;
        this.scope = coroutineScope;
        this.sheetState = modalBottomSheetState;
    }

    /**
     * Returns Unit, so the caller never sees the launched job.
     */
    public final Object invoke() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, BottomSheetVisibilityLambdaKt.startSheetAnimation(this.sheetState, false));
        return Unit.INSTANCE;
    }

}
