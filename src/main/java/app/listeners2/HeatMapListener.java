package app.listeners2;

import android.location.Location;

import br.com.dormerix.zonaazul.activity.HeatMapActivity;

import geo.GeocoderListener;

/**
 * The geocoder callbacks only null-check their argument and have no other effect.
 */
public final class HeatMapListener implements GeocoderListener {
    @Override
    public final void onError(String str) {
        // Throws NullPointerException if str is null.
        str.getClass();
        int i = HeatMapActivity.DEFAULT_REQUEST_CODE;
    }

    @Override
    public final void onLocation(Location location) {
        location.getClass();
        int i = HeatMapActivity.DEFAULT_REQUEST_CODE;
    }
}
