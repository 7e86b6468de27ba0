/*
 * Moves a Compose pager in response to a UI event. The index given at construction selects one of
 * three guarded branches, and each branch launches a coroutine in the supplied scope that runs a
 * PagerScrollAction against the shared PagerState. invoke returns at once and does not wait for
 * the scroll to finish.
 */
package app.insurer;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PagerScrollCallback implements Function0 {
    public final CoroutineScope coroutineScope;
    public final int pagerIndex;
    public final PagerState pagerState;

    public PagerScrollCallback(CoroutineScope coroutineScope, PagerState pagerState, int index) {
        this.pagerIndex = index;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each guard reads the pager state first, so no coroutine is launched when the move cannot
        // happen, such as on page 0 for index 0, or when the pager cannot scroll forward in the
        // last branch.
        switch (this.pagerIndex) {
            case 0:
                if (this.pagerState.getCurrentPage() > 0) {
                    CoroutineScope coroutineScope = this.coroutineScope;
                    PagerState pagerState = this.pagerState;
                    PagerScrollAction imageScrollAction = new PagerScrollAction(0, pagerState);
                    // Launching with an empty context and default start runs the action in the
                    // scope's own context; the lambda ignores its scope argument and passes only
                    // the continuation on to run.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> imageScrollAction.run(continuation));
                }
                return Unit.INSTANCE;
            case 1:
                if (this.pagerState.getCanScrollBackward()) {
                    CoroutineScope coroutineScope2 = this.coroutineScope;
                    PagerState pagerState2 = this.pagerState;
                    PagerScrollAction imageScrollAction2 = new PagerScrollAction(2, pagerState2);
                    BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> imageScrollAction2.run(continuation));
                }
                return Unit.INSTANCE;
            case 2:
            // Any index other than 0 and 1, for example 5, takes this forward branch.
            default:
                if (this.pagerState.getCanScrollForward()) {
                    CoroutineScope coroutineScope3 = this.coroutineScope;
                    PagerState pagerState3 = this.pagerState;
                    PagerScrollAction imageScrollAction3 = new PagerScrollAction(3, pagerState3);
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> imageScrollAction3.run(continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
