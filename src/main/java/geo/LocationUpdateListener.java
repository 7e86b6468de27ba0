/*
 * Lets an implementer write only onLocationChanged: the default onLocationReceived forwards each
 * fix there, and the default error handler does nothing.
 */
package geo;

import android.location.Location;

import app.location.LocationResultListener;

/** A location listener that only needs the new location; errors are ignored. */
public interface LocationUpdateListener extends LocationResultListener {
    void onLocationChanged(Location location);

    @Override
    default void onLocationReceived(Location location) {
        onLocationChanged(location);
    }

    @Override
    default void onLocationError(String message) {
    }
}
