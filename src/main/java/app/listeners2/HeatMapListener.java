/*
 * Location result listener whose error and success methods each only null-check their argument,
 * throwing NullPointerException when it is missing, and read HeatMapActivity.DEFAULT_REQUEST_CODE;
 * neither changes any state.
 */
package app.listeners2;

import android.location.Location;

import br.com.dormerix.zonaazul.activity.HeatMapActivity;

import app.location.LocationResultListener;

public final class HeatMapListener implements LocationResultListener {
    @Override
    public final void onLocationError(String str) {
        str.getClass();
        int i = HeatMapActivity.DEFAULT_REQUEST_CODE;
    }

    @Override
    public final void onLocationReceived(Location location) {
        location.getClass();
        int i = HeatMapActivity.DEFAULT_REQUEST_CODE;
    }
}
