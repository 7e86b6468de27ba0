/*
 * Links a suspended channel operation to a parent job by registering itself as the job's
 * completion handler. When invoked, it clears the channel's cancellable slot and drops its
 * registration. If there is a cause, it also fails the continuation waiting in the channel's
 * suspension slot.
 */
package io.channel;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import atomics.AtomicCell;
import jobs.DisposableRegistration;
import jobs.JobContextKey;
import jobs.ParentJob;

public final class CancellationHandler implements Function1 {
    public final ContinuationOwner channel;
    public final ParentJob job;
    public DisposableRegistration handle;

    public CancellationHandler(ContinuationOwner channel, ParentJob job) {
        this.channel = channel;
        this.job = job;
        final DisposableRegistration h = job.addCompletionHandler(true, true, this);
        // The registration is kept only while the job is active; otherwise handle stays null and
        // dispose does nothing.
        if (job.isActive()) {
            handle = h;
        }
    }

    public final void dispose() {
        // The field is cleared before disposing, so a second call on this thread finds null and
        // does nothing.
        final DisposableRegistration h = this.handle;
        if (h != null) {
            handle = null;
            h.dispose();
        }
    }

    @Override
    public final Object invoke(Object o) {
        final Throwable cause = (Throwable) o;
        ((AtomicCell) channel.cancellable).compareAndSet(this, null);
        dispose();
        if (cause != null) {
            // resume the suspended continuation with the failure, but only if it belongs to this job
            final AtomicCell suspension = (AtomicCell) channel.suspension;
            Object current;
            Continuation continuation;
            // Retries until this thread has cleared the slot. It returns without resuming if the
            // slot holds no Continuation or holds one from another job.
            do {
                current = suspension.value;
                if (!(current instanceof Continuation)) {
                    return Unit.INSTANCE;
                }
                continuation = (Continuation) current;
                if (continuation.getContext().get(JobContextKey.KEY) != job) {
                    return Unit.INSTANCE;
                }
            } while (!suspension.compareAndSet(current, null));
            // The continuation is resumed only after the slot was swapped to null, so it cannot
            // still be taken from the slot.
            continuation.resumeWith(new Result.Failure(cause));
        }
        return Unit.INSTANCE;
    }
}
