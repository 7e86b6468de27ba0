/*
 * Passes location results to the activation screen and, on success or on error, asks it to prepare
 * locations. The request uses the current vehicle, the source given at construction and the
 * activation type. On error, the last stored location is used if there is one. On success, the map
 * moves to the new fix when a map delegate exists, the fix is checked and stored, and it is sent
 * with its accuracy.
 */
package app.listeners2;

import android.location.Location;

import app.location.LocationResultListener;
import br.com.dormerix.zonaazul.activity.ActivationActivity;
import br.com.dormerix.zonaazul.model.Vehicle;

public final class ActivationLocationListener implements LocationResultListener {
    public final ActivationActivity activity;
    public final String source;

    public ActivationLocationListener(ActivationActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onLocationError(String message) {
        // getClass() only throws when the message is null; the message is not used otherwise.
        message.getClass();

        AbstractActivationActivity activationActivity = this.activity;
        Location location = activationActivity.location;
        Double latitude = location == null ? null : Double.valueOf(location.getLatitude());
        Location lastLocation = activationActivity.location;

        Double longitude = lastLocation == null ? null : Double.valueOf(lastLocation.getLongitude());

        Vehicle vehicle = activationActivity.vehicle;
        // Latitude and longitude are both null when no location was stored. The vehicle id is null
        // without a vehicle, and accuracy is passed as null.
        activationActivity.requestPrepareLocations(vehicle != null ? vehicle.getId() : null, latitude, longitude, this.source, activationActivity.activationType, null);
    }

    @Override
    public void onLocationReceived(Location location) {
        location.getClass();

        ActivationActivity activationActivity = this.activity;
        if (activationActivity.mapDelegate != null) {
            ActivationActivity.moveToLocation(activationActivity, location);
        }
        activationActivity.checkLocation(location);

        activationActivity.location = location;

        Vehicle vehicle = activationActivity.vehicle;
        activationActivity.requestPrepareLocations(vehicle != null ? vehicle.getId() : null, location.getLatitude(), location.getLongitude(), this.source, activationActivity.activationType, location.getAccuracy());
    }
}
