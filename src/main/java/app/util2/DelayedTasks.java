package app.util2;

import android.app.Activity;
import android.os.Handler;

import app.process.HandlerTask;

import java.util.HashMap;

public abstract class DelayedTasks {

    /**
     * Keys are the handlers returned by postDelayed. An entry is only stored when keepReference is
     * true, and it is removed by cancelDelayed or when the task runs.
     */
    public static final HashMap<Handler, Runnable> pendingRunnables = new HashMap<>();

    /**
     * Does nothing for a null handler or for a handler that was not stored.
     */
    public static void cancelDelayed(Handler handler) {
        if (handler != null) {
            final Runnable runnable = pendingRunnables.get(handler);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                pendingRunnables.remove(handler);
            }
        }
    }

    public static Handler postDelayed(final Activity activity, final Runnable runnable, long delay, boolean keepReference) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();
        // The runnable is wrapped together with the activity, and the wrapper is what gets posted
        // and stored.
        final Runnable task = new HandlerTask(6, activity, runnable);
        final Runnable runnable1 = new Runnable() {
            @Override
            public void run() {
                pendingRunnables.remove(handler);
                task.run();
            }
        };
        handler.postDelayed(runnable1, delay);
        if (keepReference) {
            pendingRunnables.put(handler, runnable1);
        }
        return handler;
    }


}
