/*
 * Index 0 shows the TypeForm screen's loading view. Any other index posts a TaskRunnable wrapping
 * this instance with index 4, to run 1000 ms later through DelayedTasks.
 */
package app.listeners2;

import app.util2.DelayedTasks;

public final class DelayedActionRunnable implements Runnable {
    public final int index;
    public final TypeFormJsBridge host;

    public DelayedActionRunnable(TypeFormJsBridge typeFormJsBridge, int i) {
        this.index = i;
        this.host = typeFormJsBridge;
    }

    @Override
    public final void run() {
        int i = this.index;
        TypeFormJsBridge typeFormJsBridge = this.host;
        switch (i) {
            case 0:
                typeFormJsBridge.activity.binding.loadingView.show();
                return;
            default:
                // The 1000L is the delay in milliseconds, and this runnable is handed on as the
                // TaskRunnable's host.
                DelayedTasks.postDelayed(typeFormJsBridge.activity, new TaskRunnable(this, 4), 1000L, false);
                return;
        }
    }
}
