/*
 * Camera-idle listener for two map screens, picked by kind. Kind 0 works on an ActivationActivity:
 * it can replace the activity's location with the camera centre, and it schedules the location
 * runnable when that point is far enough from lastLocation. Any other kind works on a
 * ClusterMapActivity: it reschedules the refresh, recomputes zoomLevel from the visible area and
 * re-clusters. Each branch casts home to its own activity type, so home must match kind. Each
 * branch stores the posted handle in the activity's handler field.
 */
package app.listeners2;

import android.location.Location;

import br.com.dormerix.zonaazul.activity.ActivationActivity;

import com.google.android.gms.maps.model.LatLng;

import app.util2.DelayedTasks;
import com.google.android.gms.maps.GoogleMap;

public final /* synthetic */ class ActivationTask implements GoogleMap.OnCameraIdleListener {
    /**
     * 0 selects the ActivationActivity branch, and every other value selects the
     * ClusterMapActivity branch.
     */
    public final /* synthetic */ int kind;
    public final BaseActivity home;
    /**
     * Map whose camera position and target both branches read when the camera stops.
     */
    public final GoogleMap locationSource;

    public /* synthetic */ ActivationTask(BaseActivity home, GoogleMap locationSource, int kind) {
        this.kind = kind;
        this.home = home;
        this.locationSource = locationSource;
    }

    @Override
    public final void onCameraIdle() {
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = this.home;
                GoogleMap heatMapMapDelegate = this.locationSource;
                ActivationActivity activationActivity = (ActivationActivity) baseActivity;
                // Only with locationMode 1 is the location replaced by the camera centre, and then
                // the runnable delay below becomes 1000 ms instead of 1 ms.
                boolean fromMap = activationActivity.locationMode == 1;
                if (fromMap) {
                    activationActivity.locationFromMap = true;
                    LatLng latLng = heatMapMapDelegate.getCameraPosition().target;
                    // Throws NullPointerException if the camera has no target, after
                    // locationFromMap has already been set.
                    latLng.getClass();
                    // The provider name is empty; only coordinates and accuracy are filled in.
                    Location location = new Location("");
                    location.setLatitude(latLng.latitude);
                    location.setLongitude(latLng.longitude);
                    // Reuses the accuracy of the last stored fix when hasAccuracy is set and
                    // accuracy is non-null; otherwise uses 1.0 m.
                    location.setAccuracy(activationActivity.hasAccuracy && activationActivity.accuracy != null ? activationActivity.accuracy.floatValue() : 1.0f);
                    activationActivity.location = location;
                }
                // Stays 0 when either location is null, which never exceeds 30, so no runnable is
                // posted in that case.
                float distance = 0.0f;
                if (activationActivity.lastLocation != null && activationActivity.location != null) {
                    distance = activationActivity.location.distanceTo(activationActivity.lastLocation);
                }
                // Example: not busy and 45 m from lastLocation posts locationRunnable (1000 ms in
                // map mode, else 1 ms), while 25 m posts nothing. lastLocation is not changed
                // here.
                if (!activationActivity.busy && distance > 30.0f) {
                    activationActivity.handler = DelayedTasks.postDelayed(activationActivity, activationActivity.locationRunnable, fromMap ? 1000L : 1L, true);
                    return;
                }
                return;
            default:
                BaseActivity baseActivity2 = this.home;
                GoogleMap heatMapMapDelegate2 = this.locationSource;
                ClusterMapActivity clusterMapActivity = (ClusterMapActivity) baseActivity2;
                // The timer is always re-posted here, whatever the distance moved. The map screens always
                // take the camera centre (refreshTask), so the refresh waits 1000 ms as for a map-picked point.
                clusterMapActivity.handler = DelayedTasks.postDelayed(clusterMapActivity, clusterMapActivity.refreshTask, 1000L, true);
                float zoom = heatMapMapDelegate2.getCameraPosition().zoom;
                // ground resolution (meters per pixel) at the camera's latitude and zoom
                double metersPerPixel = (Math.cos((heatMapMapDelegate2.getCameraPosition().target.latitude * 3.141592653589793d) / 180.0d) * 156543.03392d) / Math.pow(2.0d, zoom);
                // Diagonal of the map view in pixels, from its current height and width.
                double diagonal = Math.sqrt((clusterMapActivity.binding.mapView.getHeight() * clusterMapActivity.binding.mapView.getHeight()) + (clusterMapActivity.binding.mapView.getWidth() * clusterMapActivity.binding.mapView.getWidth()));
                // Half the diagonal in metres, divided by 100. Example: latitude 0 and zoom 15
                // give about 4.78 m/px, and a 1080×1920 view has a diagonal of about 2203 px, so
                // 1101 × 4.78 ≈ 5262 and zoomLevel ≈ 52.6.
                clusterMapActivity.zoomLevel = (float) (diagonal / 2.0d * metersPerPixel) / 100.0f;
                // Runs after zoomLevel is set, so anything cluster() reads from it sees the value
                // for the current camera.
                clusterMapActivity.clusterManager.cluster();
                return;
        }
    }
}
