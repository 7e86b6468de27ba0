/*
 * Pointer input handler offered as two shared instances that differ only in the variant passed to
 * the PointerConsumeLambda run inside awaitPointerEventScope.
 */
package app.compose.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerEventHandler implements PointerInputEventHandler {

    public static final PointerEventHandler AWAIT_ONCE = new PointerEventHandler(0);

    public static final PointerEventHandler AWAIT_TWICE = new PointerEventHandler(1);
    /**
     * 0 selects the first branch; any other value, not only 1, takes the default branch, which
     * uses variant 1.
     */
    public final int variant;

    public PointerEventHandler(int variant) {
        this.variant = variant;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // A suspended call returns the COROUTINE_SUSPENDED marker so the caller suspends
                // too; a call that completes yields Unit, whatever the scope returned.
                Object result = pointerInputScope.awaitPointerEventScope(new PointerConsumeLambda(2, 0, null), continuation);
                return result != coroutineSingletons ? unit : result;
            default:
                Object otherResult = pointerInputScope.awaitPointerEventScope(new PointerConsumeLambda(2, 1, null), continuation);
                return otherResult != coroutineSingletons ? unit : otherResult;
        }
    }
}
