/*
 * Maps the generic location callbacks onto the screen's own. A fix goes to onLocationUpdated, and
 * every error, whatever its message, is treated as a denied permission, including location being
 * turned off.
 */
package location;

import android.location.Location;

import app.location.LocationResultListener;

/**
 * A screen with an address search and a current-location option (SearchAddressActivity): told when the typed
 * text changes and when the device location is known or can't be had.
 */
public interface AddressSearchCallback extends LocationResultListener {
    void onAddressQueryChanged(String newText);

    void onLocationUpdated(Location location);

    void onLocationPermissionDenied();

    @Override
    default void onLocationReceived(Location location) {
        onLocationUpdated(location);
    }

    @Override
    default void onLocationError(String message) {
        onLocationPermissionDenied();
    }
}
