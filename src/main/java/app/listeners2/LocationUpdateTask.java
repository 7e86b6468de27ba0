/*
 * Deferred task that moves a map camera to a given location and zoom on one of two screens: kind 0
 * targets an ActivationActivity, and any other value targets a ClusterMapActivity. Both branches
 * do nothing until the screen's googleMap exists. If the map view is not yet visible, they reveal
 * it with the marker and hide the placeholder, then animate the camera. The activation branch also
 * stores the fix's accuracy and sets hasAccuracy, which ActivationTask later reuses for map-picked
 * points.
 */
package app.listeners2;

import android.location.Location;
import android.view.View;

import br.com.dormerix.zonaazul.activity.ActivationActivity;

import com.google.android.gms.maps.model.LatLng;

import app.binding.MapPinBinding;

public final /* synthetic */ class LocationUpdateTask implements Runnable {
    public final /* synthetic */ int kind;
    public final BaseActivity home;
    public final Location location;
    /**
     * Zoom level passed unchanged to CameraUpdateFactory.newLatLngZoom.
     */
    public final float zoom;

    public /* synthetic */ LocationUpdateTask(BaseActivity home, Location location, float f, int kind) {
        this.kind = kind;
        this.home = home;
        this.location = location;
        this.zoom = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = this.home;
                Location location = this.location;
                float zoom = this.zoom;
                ActivationActivity activationActivity = (ActivationActivity) baseActivity;
                // Returns before touching views or accuracy, so a run before the map is ready
                // changes nothing, and this class does not retry it.
                if (activationActivity.googleMap == null) {
                    return;
                }
                MapPinBinding pinBinding = activationActivity.pinBinding;
                View mapView;
                // The reveal runs when the binding or its mapView is missing or not VISIBLE. Each
                // view is then null-checked on its own, so a partial binding still updates the
                // views it has.
                if (pinBinding == null || (mapView = pinBinding.mapView) == null || mapView.getVisibility() != View.VISIBLE) {
                    MapPinBinding pinBinding2 = activationActivity.pinBinding;
                    if (pinBinding2 != null && pinBinding2.mapView != null) {
                        pinBinding2.mapView.setVisibility(View.VISIBLE);
                    }
                    MapPinBinding pinBinding3 = activationActivity.pinBinding;
                    if (pinBinding3 != null && pinBinding3.placeholderView != null) {
                        pinBinding3.placeholderView.setVisibility(View.GONE);
                    }
                    MapPinBinding pinBinding4 = activationActivity.pinBinding;
                    if (pinBinding4 != null && pinBinding4.markerView != null) {
                        pinBinding4.markerView.setVisibility(View.VISIBLE);
                    }
                }
                // Stored whether or not a reveal happened. Location.getAccuracy returns 0.0 for a
                // fix without accuracy, and that 0 is stored here too.
                activationActivity.accuracy = location.getAccuracy();
                activationActivity.hasAccuracy = true;
                // Only latitude and longitude reach the camera, and animateCamera moves there
                // smoothly rather than jumping.
                com.google.android.gms.maps.CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom);
                com.google.android.gms.maps.GoogleMap heatMapMapDelegate = activationActivity.googleMap;
                if (heatMapMapDelegate != null) {
                    heatMapMapDelegate.animateCamera(cameraUpdate);
                    return;
                }
                return;
            default:
                BaseActivity baseActivity2 = this.home;
                Location location2 = this.location;
                float zoom2 = this.zoom;
                ClusterMapActivity clusterMapActivity = (ClusterMapActivity) baseActivity2;
                if (clusterMapActivity.googleMap == null) {
                    return;
                }
                // This branch expects binding and its three views to exist, checks only mapView's
                // visibility before revealing, and stores no accuracy.
                if (clusterMapActivity.binding.mapView.getVisibility() != View.VISIBLE) {
                    clusterMapActivity.binding.mapView.setVisibility(View.VISIBLE);
                    clusterMapActivity.binding.placeholderView.setVisibility(View.GONE);
                    clusterMapActivity.binding.markerView.setVisibility(View.VISIBLE);
                }
                com.google.android.gms.maps.CameraUpdate cameraUpdate2 = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(location2.getLatitude(), location2.getLongitude()), zoom2);
                // googleMap was checked non-null at the start of this branch and is read again
                // here.
                clusterMapActivity.googleMap.animateCamera(cameraUpdate2);
                return;
        }
    }
}
