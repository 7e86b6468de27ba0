/*
 * A pointer-input handler that runs a PressStateUpdater, built on the shared PressState holder,
 * inside the pointer-event scope. Composition code can then read press changes from that same
 * MutableState.
 */
package app.ui.modifier;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import gesture.PressStateUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PressDetector implements PointerInputEventHandler {
    public final MutableState<PressState> state;

    public PressDetector(MutableState<PressState> mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        Object fold2 = pointerInputScope.awaitPointerEventScope(new PressStateUpdater(this.state, null), continuation);
        // A suspended pointer scope returns the COROUTINE_SUSPENDED marker unchanged, so the
        // caller suspends too. Unit is returned only on completion.
        if (fold2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fold2;
        }
        return Unit.INSTANCE;
    }
}
