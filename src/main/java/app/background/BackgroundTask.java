/*
 * Puts its thread to sleep for the whole keep window, then posts one DashboardRequestEvent on the
 * default EventBus, so it has to run off the main thread.
 */
package app.background;

import org.greenrobot.eventbus.EventBus;

import app.events.DashboardRequestEvent;

/**
 * UserSessionManager's follow-up, run on its own thread when a saved user kept local data newer than the server's
 * reply (an activation started in the last 30 seconds, or the last known balance of the last 30 seconds): it waits out
 * that 30-second window and asks for the user again, so the server's data then replaces the kept values.
 */
public final class BackgroundTask implements Runnable {

    /** The window UserSessionManager keeps local data for. */
    private static final long KEEP_WINDOW_MS = 30000L;

    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(KEEP_WINDOW_MS);
        } catch (InterruptedException e) {
            // An interrupt during the wait returns without posting, so interrupting the thread
            // drops the refresh.
            return;
        }
        EventBus.getDefault().post(new DashboardRequestEvent());
    }
}
