/*
 * Routes taps on the activation screen to one of five actions, chosen by the index fixed at
 * construction: opening the heat map, reselecting or clearing the vehicle, logging a search, or
 * recentring on the current location. Every action works on the activity's own fields and methods,
 * so the listener holds no state beyond the activity reference and the index.
 */
package app.listeners2;

import android.content.Intent;
import android.location.Location;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.binding.ActivationBinding;
import location.Geocoder;
import br.com.dormerix.zonaazul.activity.ActivationActivity;
import br.com.dormerix.zonaazul.activity.HeatMapActivity;

/**
 * Click handlers of {@link ActivationActivity}, selected by index.
 */
public final class ActivationClickListener implements View.OnClickListener {
    public final ActivationActivity activity;
    public final int index;

    public ActivationClickListener(ActivationActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ActivationActivity activationActivity = this.activity;
        // Any index other than 0 to 3 falls to the default branch, which reselects the vehicle
        // already held in the activity's vehicle field.
        switch (i) {
            default:
                int i2 = ActivationActivity.DEFAULT_STATE;
                activationActivity.selectVehicle(activationActivity.vehicle);
                return;
            case 1:
                int i3 = ActivationActivity.DEFAULT_STATE;
                activationActivity.selectVehicle(null);
                return;
            case 2:
                int i4 = ActivationActivity.DEFAULT_STATE;
                // The result of requestLocationIfNeeded(false) decides the branch. When it returns
                // false, only the location warning appears. When it returns true, nothing changes
                // unless the geocoder exists and already has a fix.
                if (activationActivity.requestLocationIfNeeded(false)) {
                    Geocoder geocoder = activationActivity.geocoder;
                    Location currentLocation = geocoder == null ? null : geocoder.currentLocation;
                    if (currentLocation != null) {
                        // The activating flag is cleared and the selection is reset before the
                        // location is pushed with true. The overlay is hidden last, and a null
                        // binding or overlay just skips the hide.
                        activationActivity.activating = false;
                        activationActivity.resetSelection();
                        activationActivity.setAddressRequired(true);
                        Geocoder geocoder2 = activationActivity.geocoder;
                        activationActivity.updateLocation(geocoder2 == null ? null : geocoder2.currentLocation, true);
                        ActivationBinding activationBinding = activationActivity.binding;
                        if (!(activationBinding == null || (view = activationBinding.overlay) == null)) {
                            view.setVisibility(View.GONE);
                        }
                    }
                } else {
                    activationActivity.showLocationWarning();
                }
                return;
            case 3:
                int i5 = ActivationActivity.DEFAULT_STATE;
                activationActivity.selectVehicle(null);
                AnalyticsTracker.getInstance(activationActivity).logSimpleEvent("search");
                return;
            case 0:
                int i7 = ActivationActivity.DEFAULT_STATE;
                activationActivity.startActivity(new Intent(activationActivity, HeatMapActivity.class));
                activationActivity.animateSlideFromRight();
                return;
        }
    }
}
