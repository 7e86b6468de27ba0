/*
 * Wraps one listener and drops any click that arrives within the interval after the last accepted
 * click. Timing uses the elapsed-realtime clock, so changes to the wall clock do not affect it.
 */
package app.clicks;

import android.os.SystemClock;
import android.view.View;

/** Passes a click on to the wrapped listener, ignoring repeated taps within 600 ms (no double submit). */
public final class ClickListenerWrapper implements View.OnClickListener {
    private static final long INTERVAL_MS = 600L;

    private final View.OnClickListener listener;
    /**
     * Starting at minus the interval lets the very first click through even just after boot. For
     * example, at a now of 100, 100 minus -600 is 700, which is not below 600.
     */
    private long lastClick = -INTERVAL_MS;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Dropped taps leave lastClick unchanged, so the window counts from the last accepted tap.
        // Taps at 1000, 1400 and 1700 ms: the tap at 1400 is dropped (400 ms), and the tap at 1700
        // passes (700 ms).
        if (now - lastClick < INTERVAL_MS) return;
        lastClick = now;
        listener.onClick(view);
    }
}
