/*
 * Both startScroll overloads pass the field duration to Scroller, so a pager using this scroller
 * animates every page change over the same time.
 */
package common;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller for LockableViewPager: every scroll takes {@link #duration} milliseconds, whatever
 * duration the pager asks for.
 */
public class FixedSpeedScroller extends Scroller {

    /**
     * Set this before any scroll starts; until then it is 0.
     */
    public int duration;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        // The pager's duration is dropped: a request for 600 ms still takes duration.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
