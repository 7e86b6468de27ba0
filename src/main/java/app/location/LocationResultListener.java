/*
 * Callback contract for a location request: one method receives a location fix, and the other
 * receives a failure described by a message.
 */
package app.location;

import android.location.Location;

/** Receives the result of a location request made through location.Geocoder. */
public interface LocationResultListener {
    void onLocationReceived(Location location);

    void onLocationError(String message);
}
