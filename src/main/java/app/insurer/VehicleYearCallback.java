/*
 * Acts as two callbacks for the vehicle year screen. As a click listener, it opens the model
 * detail screen for the tapped year, carrying the activity's combo id, model detail and model
 * forward, and launches it through the activity's result launcher. As a result callback, it hands
 * each returned ActivityResult back to the activity.
 */
package app.insurer;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.listeners.ItemClickListener;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteVehicleModelDetailActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteVehicleYearActivity;
import br.com.dormerix.zonaazul.model.VehicleModelYear;

import androidx.activity.result.ActivityResult;

public final class VehicleYearCallback implements ItemClickListener, ActivityResultCallback {

    public final InsurerQuoteVehicleYearActivity activity;


    public VehicleYearCallback(InsurerQuoteVehicleYearActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onItemClick(View view, Object object, int position) {
        // The clicked object must be a VehicleModelYear; the view and position are not used.
        VehicleModelYear year = (VehicleModelYear) object;
        int defaultIndex = InsurerQuoteVehicleYearActivity.DEFAULT_INDEX;
        InsurerQuoteVehicleYearActivity activity;
        // The activity is both the launch context and the source of the combo id, model detail and
        // model copied into the extras.
        Intent intent = new Intent(activity = this.activity,
                InsurerQuoteVehicleModelDetailActivity.class);
        intent.putExtra("comboId", activity.comboId);
        intent.putExtra("vehicleModelDetail", activity.vehicleModelDetail);
        intent.putExtra("vehicleModelYear", year);
        intent.putExtra("vehicleModel", activity.vehicleModel);
        // Launching through the activity's result launcher lets the detail screen's result come
        // back to the activity.
        activity.getResultLauncher().launch(intent);
        // Called only after the launch is requested, so it runs once the next screen is on its
        // way.
        activity.onNextScreenOpened();
    }

    @Override
    public void onActivityResult(Object object) {
        // Results are cast to ActivityResult, so this must only be registered where ActivityResult
        // objects are delivered.
        activity.onVehicleResult((ActivityResult) object);
    }
}
