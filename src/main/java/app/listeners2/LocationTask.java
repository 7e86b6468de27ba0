/*
 * Runs one of two map-location steps for the cluster map screen, chosen by kind. Kind 0 moves the
 * map to the activity's current location. Any other kind records the camera center as lastLocation
 * and may load pins there.
 */
package app.listeners2;

import android.location.Location;

public final class LocationTask implements Runnable {

    public final int kind;
    public final ClusterMapActivity owner;

    public LocationTask(ClusterMapActivity clusterMapActivity, int kind) {
        this.kind = kind;
        this.owner = clusterMapActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ClusterMapActivity clusterMapActivity = this.owner;
                clusterMapActivity.moveToLocation(clusterMapActivity.currentLocation, false);
                return;
            default:
                // Uses the current camera target as the last known location
                ClusterMapActivity clusterMapActivity2 = this.owner;
                double latitude = clusterMapActivity2.googleMap.getCameraPosition().target.latitude;
                double longitude = clusterMapActivity2.googleMap.getCameraPosition().target.longitude;
                Location location = new Location("");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                clusterMapActivity2.lastLocation = location;
                // Pins are fetched only while clusterReady is false; once it is set, the location
                // is still stored but nothing is loaded.
                if (!clusterMapActivity2.clusterReady) {
                    clusterMapActivity2.fetchPinMarkers(location);
                    return;
                }
                return;
        }
    }
}
