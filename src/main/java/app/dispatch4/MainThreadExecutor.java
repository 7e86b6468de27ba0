/*
 * Bundles a Handler bound to the main looper, a MainPostTask that holds this object, and a pool
 * runner over the caller's ExecutorService, with a DataSource built from that runner.
 */
package app.dispatch4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.process.ThreadPoolRunner;

import app.tasks.MainPostTask;

import kotlinx.coroutines.ExecutorsKt;
import app.concurrent.DataSource;

public final class MainThreadExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainPostTask mainPostTask = new MainPostTask(this, 1);
    public final ThreadPoolRunner executor;
    public final DataSource dataSource;

    public MainThreadExecutor(ExecutorService executorService) {
        ThreadPoolRunner threadPoolRunner = new ThreadPoolRunner(executorService, 0);
        this.executor = threadPoolRunner;
        // Built from the same runner instance as the executor field, so both fields share the one
        // pool.
        this.dataSource = ExecutorsKt.from(threadPoolRunner);
    }
}
