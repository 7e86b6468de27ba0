/*
 * Serves VehicleLicensingActivity as both an activity result callback and a list selection
 * listener, and writes each outcome back into the activity's fields and state. A result is routed
 * by the REQUEST_CODE extra of the returned intent. Code 321 marks a reload and refetches debits,
 * while 205 and 206 clear the chosen debit and payment, adopt the returned vehicle and refetch.
 * Selecting a monthly payment records it on the activity, notifies the activity and logs an
 * analytics event.
 */
package app.debits.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.MutableState;

import app.analytics.AnalyticsTracker;
import app.compose.ui.BottomSheetState;
import app.result.ActivityResultData;
import app.ui.components.ItemSelectionListener;

import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity;
import br.com.dormerix.zonaazul.model.MonthlyPayment;
import br.com.dormerix.zonaazul.model.Vehicle;

public final class VehicleLicensingResultHandler2 implements ItemSelectionListener, ActivityResultCallback {
    public final VehicleLicensingActivity activity;

    public VehicleLicensingResultHandler2(VehicleLicensingActivity vehicleLicensingActivity) {
        this.activity = vehicleLicensingActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        VehicleLicensingActivity vehicleLicensingActivity = this.activity;
        MutableState<Vehicle> mutableState = vehicleLicensingActivity.vehicleState;
        ActivityResultData result = (ActivityResultData) obj;
        int defaultState = VehicleLicensingActivity.DEFAULT_STATE;
        Intent intent = result.data;
        // A missing intent gives null and a missing extra gives -1; neither matches any branch, so
        // the result is ignored.
        Integer requestCode = intent != null ? Integer.valueOf(intent.getIntExtra("REQUEST_CODE", -1)) : null;
        Vehicle vehicle = null;
        if (requestCode != null && requestCode.intValue() == 321) {
            vehicleLicensingActivity.shouldReload.setValue(Boolean.TRUE);
            vehicleLicensingActivity.requestDebits(false);
        } else if (requestCode != null && requestCode.intValue() == 205) {
            vehicleLicensingActivity.selectedDebit = null;
            vehicleLicensingActivity.selectedPayment = null;
            if (intent != null) {
                // Stays null when there is no intent or no VEHICLE_EXTRA, and that null is then
                // written to both states.
                vehicle = (Vehicle) intent.getParcelableExtra("VEHICLE_EXTRA");
            }
            mutableState.setValue(vehicle);
            // Copies the vehicle into the shared bottom-sheet state so it matches the activity's
            // own state.
            BottomSheetState.selectedVehicle.setValue(mutableState.getValue());
            vehicleLicensingActivity.requestDebits(true);
        } else if (requestCode != null && requestCode.intValue() == 206) {
            vehicleLicensingActivity.selectedDebit = null;
            vehicleLicensingActivity.selectedPayment = null;
            if (intent != null) {
                vehicle = (Vehicle) intent.getParcelableExtra("VEHICLE_EXTRA");
            }
            mutableState.setValue(vehicle);
            BottomSheetState.selectedVehicle.setValue(mutableState.getValue());
            vehicleLicensingActivity.requestDebits(true);
        }
    }

    @Override // app.ui.components.ItemSelectionListener
    public final void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable model) {
        // Any other model type throws ClassCastException before the activity is changed.
        MonthlyPayment payment = (MonthlyPayment) model;
        int defaultState = VehicleLicensingActivity.DEFAULT_STATE;
        VehicleLicensingActivity vehicleLicensingActivity = this.activity;
        vehicleLicensingActivity.selectedPayment = payment;
        vehicleLicensingActivity.onPaymentSelected();
        Bundle bundle = new Bundle();
        // The total is appended to a fixed prefix, so with totalDebits 3 the parameter reads
        // "total_debits: 3".
        bundle.putString("event_parameter_1", "total_debits: " + vehicleLicensingActivity.totalDebits);
        AnalyticsTracker.getInstance(vehicleLicensingActivity).logEventWithParams(bundle, "pre_aproved_payment");
    }
}
