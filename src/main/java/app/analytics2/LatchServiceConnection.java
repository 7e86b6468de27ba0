/*
 * Service connection that keeps the bound binder and releases a one-count latch, so a caller can
 * wait on connectedLatch until binding succeeds or comes back null.
 */
package app.analytics2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class LatchServiceConnection implements ServiceConnection {

    public IBinder binder;
    public final CountDownLatch connectedLatch = new CountDownLatch(1);

    @Override
    public final void onNullBinding(ComponentName componentName) {
        // A null binding still counts down, so a waiting thread wakes and finds binder still null.
        componentName.getClass();
        connectedLatch.countDown();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        componentName.getClass();
        binder.getClass();

        // binder is set before countDown, so a thread released by the latch sees it.
        this.binder = binder;

        connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // No-op.
        componentName.getClass();
    }
}
