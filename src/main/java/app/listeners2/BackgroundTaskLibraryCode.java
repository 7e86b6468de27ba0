// Library code that R8 merged into app.listeners2.BackgroundTask: the maps-utils ClusterManager clustering task
// (compute the clusters for a zoom level under the algorithm's lock, prefetch the neighbouring levels, hand the set to
// the renderer's handler). Moved unchanged (BackgroundTask's non-zero modes); nothing in the app starts it. Kept out
// of the build (README).
package app.listeners2;

import android.os.AsyncTask;

import androidx.collection.g0_2;
import app.grouping.GroupManager;
import app.grouping.result.ResultHandler;
import app.grouping.result.ResultMessage;
import app.grouping.source.CachedSource;
import app.grouping.source.LockedSource;
import app.tasks.IndexedRunnable;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Every mode takes the same default branch: it computes one level's set in the background, then
 * hands it over in onPostExecute on the main thread.
 */
public final class BackgroundTaskLibraryCode extends AsyncTask {

    /**
     * Read only by the two switch statements, whose single default branch means its value never
     * changes the outcome.
     */
    public final int mode;
    public final Object target;

    public BackgroundTaskLibraryCode(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            default:

                // Only the first element is read; an empty array throws inside the try, so the
                // finally still releases the lock.
                final Float[] levels = (Float[]) objects;
                final LockedSource lockedSource = ((GroupManager) target).source;
                ((ReentrantReadWriteLock) lockedSource.lock).writeLock().lock();
                Set result;
                try {
                    final float level = levels[0];
                    final CachedSource cachedSource = lockedSource.cachedSource;
                    final Executor executor = cachedSource.executor;
                    // The float level is truncated, so a level of 12.7 computes 12 and prefetches
                    // 11 and 13.
                    int discreteLevel = (int) level;
                    result = cachedSource.compute(discreteLevel);
                    final g0_2 cache = cachedSource.cache;

                    // Compute the neighbouring levels ahead when they are not cached yet
                    final int nextLevel = discreteLevel + 1;
                    if (cache.c(nextLevel) == null) {
                        // The prefetch runs on the source's executor, so this task returns its
                        // result without waiting for it.
                        executor.execute(new IndexedRunnable(cachedSource, nextLevel, 4));
                    }
                    discreteLevel--;
                    if (cache.c(discreteLevel) == null) {
                        executor.execute(new IndexedRunnable(cachedSource, discreteLevel, 4));
                    }
                } finally {
                    // Released in finally, so a throwing compute never leaves the source locked.
                    lockedSource.unlock();
                }

                return result;
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            default:

                final Set result = (Set) o;

                final ResultHandler handler = ((GroupManager) target).output.handler;
                // The message is set under the handler's lock, then an empty message tells the
                // handler to pick it up.
                synchronized (handler) {
                    // The set is wrapped with the handler's receiver, so the handler later knows
                    // where to deliver it.
                    handler.pending = new ResultMessage(handler.receiver, result);
                }
                handler.sendEmptyMessage(0);

                break;
        }
    }
}
