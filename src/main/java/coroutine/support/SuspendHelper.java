/*
 * Starts a coroutine by intercepting its continuation and resuming it with Unit through
 * FormButtonCallback.resumeCancellable. If that throws, the cause is unwrapped from any
 * ColorTokensKt wrapper, handed to the receiver as a failed Result, and then rethrown.
 */
package coroutine.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import jobs.BaseCoroutine;
import jobs.ColorTokensKt;

import dispatch.FormButtonCallback;

public abstract class SuspendHelper {

    public static final void startCoroutine(Continuation continuation, BaseCoroutine receiver) {
        try {
            final Continuation intercepted = IntrinsicsKt.intercepted(continuation);

            FormButtonCallback.resumeCancellable(Unit.INSTANCE, intercepted);
        } catch (Throwable error) {
            Throwable exception;
            if (error instanceof ColorTokensKt) {
                exception = ((ColorTokensKt) error).originalCause;
            } else {
                exception = error;
            }
            Object obj = ResultKt.createFailure(exception);
            receiver.resumeWith(obj);
            // sneakyThrow never returns, so this throw only satisfies the compiler; the original
            // exception propagates unchanged, checked or not.
            throw SuspendHelper.<RuntimeException>sneakyThrow(exception);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
