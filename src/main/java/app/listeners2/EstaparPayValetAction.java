/*
 * Bundles three actions of the valet vehicle request screen into one Function0, chosen by kind.
 * Kind 0 hands a kind-2 action to the view model's changeScreenStateAfterDelay with 1000 ms, then
 * goes back with a slide animation. Kind 1 builds a checkout request from the barcode and plate,
 * logs a click event and posts it on the default EventBus. Any other kind clears
 * parkingCheckoutState.
 */
package app.listeners2;

import android.os.Bundle;

import br.com.dormerix.zonaazul.activity.EstaparPayRequestVehicleValetActivity;
import br.com.dormerix.zonaazul.model.EstaparPayValetViewModel;
import br.com.dormerix.zonaazul.model.ParkingCheckoutRequest;
import br.com.dormerix.zonaazul.model.Vehicle;

import app.analytics.AnalyticsTracker;
import app.events.ParkingCheckoutHolder;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EstaparPayValetAction implements Function0 {

    public final int kind;
    public final EstaparPayRequestVehicleValetActivity activity;

    public EstaparPayValetAction(EstaparPayRequestVehicleValetActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        EstaparPayRequestVehicleValetActivity activity = this.activity;
        switch (i) {
            case 0:
                ((EstaparPayValetViewModel) activity.viewModel.getValue()).changeScreenStateAfterDelay(1000L, new EstaparPayValetAction(activity, 2));
                activity.getOnBackPressedDispatcher().onBackPressed();
                activity.animateSlideFromLeft();
                return unit;
            case 1: {
                activity.onBeforeSocialConnect();

                Vehicle vehicle = activity.vehicle;
                // A missing vehicle gives a null plate, both in the request and in the analytics
                // bundle.
                String registrationPlate = vehicle != null ? vehicle.getRegistrationPlate() : null;
                ParkingCheckoutRequest parkingCheckoutRequest = new ParkingCheckoutRequest(activity.barcode, registrationPlate, null, null, 12, null);
                // The holder is kept on the activity, and the same object is what gets posted
                // below.
                activity.checkoutTag = new ParkingCheckoutHolder(parkingCheckoutRequest);

                Bundle bundle = new Bundle();
                Vehicle vehicle2 = activity.vehicle;
                bundle.putString("registration_plate", vehicle2 != null ? vehicle2.getRegistrationPlate() : null);
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "click_request_vehicle");
                EventBus.getDefault().post(activity.checkoutTag);
                return unit;
            }
            default:
                activity.parkingCheckoutState.setValue(null);
                // This branch returns null, while the other two return Unit.
                return null;
        }
    }
}
