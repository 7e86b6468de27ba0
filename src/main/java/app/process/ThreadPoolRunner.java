/*
 * Queues submitted tasks in front of a delegate executor. execute wraps each task in an object
 * that also receives this runner, queues it, and starts the head of the queue only when no task is
 * in flight. scheduleNext polls the next wrapped task, records it as the one in flight and hands
 * it to the delegate. A null in-flight field therefore means the chain is idle. Tasks queued while
 * one is in flight wait until scheduleNext is called again.
 */
package app.process;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.tasks2.ActivityRunnable;

public final class ThreadPoolRunner implements Executor {
    public final ArrayDeque tasks;
    // Scheduling variant: 0 polls without the lock, any other value polls under the lock.
    public final int workQueue;
    public final Executor executorService;
    public Runnable runnable;
    public final Object lock;

    /**
     * The two branches differ only in the null check. Mode 1 rejects a null delegate up front,
     * while other modes store whatever they are given.
     */
    public ThreadPoolRunner(Executor executor, int mode) {
        this.workQueue = mode;
        if (mode != 1) {
            this.executorService = executor;
            this.tasks = new ArrayDeque();
            this.lock = new Object();
        } else {
            Objects.requireNonNull(executor);
            this.executorService = executor;
            this.tasks = new ArrayDeque();
            this.lock = new Object();
        }
    }

    public final void scheduleNext() {
        // In mode 0 the poll does not take the lock itself. Its call from execute already runs
        // inside the lock.
        if (this.workQueue != 0) {
            synchronized (this.lock) {
                // Assigning the polled value, even null, updates the in-flight marker. An empty
                // queue therefore leaves the runner idle for the next execute.
                Runnable runnable2 = (Runnable) this.tasks.poll();
                this.runnable = runnable2;
                if (runnable2 != null) {
                    this.executorService.execute(runnable2);
                }
            }
            return;
        }
        Runnable runnable3 = (Runnable) this.tasks.poll();
        this.runnable = runnable3;
        if (runnable3 != null) {
            this.executorService.execute(runnable3);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        // Nonzero modes reject a null task and wrap it in ActivityRunnable. Mode 0 wraps it in
        // HandlerTask without that check.
        if (this.workQueue != 0) {
            Objects.requireNonNull(runnable);
            Object obj = this.lock;
            synchronized (obj) {
                this.tasks.offer(new ActivityRunnable(19, runnable, this));
                // Starting only when nothing is in flight keeps a second task from reaching the
                // delegate before the current one hands over.
                if (this.runnable == null) {
                    scheduleNext();
                }
            }
            return;
        }
        Object obj2 = this.lock;
        synchronized (obj2) {
            ArrayDeque arrayDeque = this.tasks;
            arrayDeque.add(new HandlerTask(0, this, runnable));
            if (this.runnable == null) {
                scheduleNext();
            }
        }
    }
}
