/*
 * Declares one callback that hands each raw MotionEvent to the implementer.
 */
package components;

import android.view.MotionEvent;

/** Told of every touch on the map of a CustomMapFragment (before the map handles it). */
public interface MapCallback {
    void onMapTouch(MotionEvent event);
}
