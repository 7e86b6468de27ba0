/*
 * Link movement method that maps a touch to the character under it and looks for a URLSpan there.
 * When the finger lifts over a span, it hands that span to a callback instead of calling the base
 * class. The lastClickTime field carries state between touches so repeat taps can be throttled.
 */
package app.compose.ui;

import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class SafeLinkMovementMethod extends LinkMovementMethod {
    /**
     * elapsedRealtime of the last accepted tap. It starts at 0 and is written only when the
     * callback runs.
     */
    public long lastClickTime;
    public final Function1 onLinkClick;
    /**
     * Minimum gap in milliseconds between accepted link taps. It is mutable and defaults to 1000.
     */
    public int minClickInterval = 1000;

    public SafeLinkMovementMethod(Function1 onLinkClick) {
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        if (textView == null || spannable == null || motionEvent == null) {
            // A null argument returns false, leaving the event unconsumed.
            return false;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Converts view coordinates to text layout coordinates by removing padding and adding
        // scroll. For example, a touch at x 120 with left padding 20 and scrollX 0 gives 100.
        int scrollX = textView.getScrollX() + (x - textView.getTotalPaddingLeft());
        int scrollY = textView.getScrollY() + (y - textView.getTotalPaddingTop());
        Layout layout = textView.getLayout();
        // Finds the line under the vertical position, then the character offset on that line
        // nearest the horizontal position.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
        URLSpan span = kotlin.collections.ArraysKt.firstOrNull(spannable.getSpans(offset, offset, URLSpan.class));
        if (span == null) {
            // A touch away from any link returns true, so the event is still reported as handled.
            return true;
        }
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            // Down and move events over a link are consumed; only ACTION_UP can fire the callback.
            return true;
        }
        // Ignore repeated link taps within the minimum interval
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.minClickInterval) {
            // A throttled tap returns false, unlike the other link paths, which return true.
            return false;
        }
        // The stamp is updated only for accepted taps, so throttled taps do not extend the window.
        // This differs from DebouncedClickAction. For example, taps at 0 ms and 900 ms leave the
        // next accepted tap at 1000 ms or later.
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.onLinkClick.invoke(span);
        return true;
    }
}
