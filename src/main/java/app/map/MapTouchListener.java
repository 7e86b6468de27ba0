/*
 * Single-method contract through which a map container passes each raw MotionEvent to its
 * listener.
 */
package app.map;

import android.view.MotionEvent;

/** Gets the touches on a map container (SearchMapListener, ActivationTouchHandler: the map takes drags and tracks whether it is touched). */
public interface MapTouchListener {
    void onTouch(MotionEvent motionEvent);
}
