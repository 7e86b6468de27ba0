/*
 * Acts both as the click listener for the vehicle model search list and as an activity-result
 * callback. A click on a non-null model hides the keyboard and posts a delayed task. That task
 * opens the year screen, plays the slide animation and logs a "select_model" event with the brand
 * name. Results that come back are handed to the activity's onVehicleResult.
 */
package app.insurer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.analytics.AnalyticsTracker;
import app.listeners.ItemClickListener;
import app.util2.DelayedTasks;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteVehicleYearActivity;
import br.com.dormerix.zonaazul.model.FipeVehicleModel;
import androidx.activity.result.ActivityResult;

public final class VehicleModelSearchCallbacks implements ActivityResultCallback<ActivityResult>, ItemClickListener {
    public final InsurerQuoteSearchVehicleModelActivity activity;

    public VehicleModelSearchCallbacks(InsurerQuoteSearchVehicleModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        FipeVehicleModel model = (FipeVehicleModel) item;
        // A click with no model attached is ignored: no keyboard change, no navigation, no event.
        if (model != null) {
            InsurerQuoteSearchVehicleModelActivity activity = this.activity;
            // The keyboard is hidden at once; the year screen opens 350 ms later.
            activity.hideKeyboard();
            // The year screen gets the combo and the chosen model; its answer comes back to onActivityResult.
            DelayedTasks.postDelayed(activity, () -> {
                // The lambda captures the activity and model, so the task reads comboId and the
                // journey version when it runs, not at click time.
                Intent intent = new Intent(activity, InsurerQuoteVehicleYearActivity.class);
                intent.putExtra("comboId", activity.getComboId());
                intent.putExtra("VEHICLE_EXTRA", model);
                activity.getVehicleLauncher().launch(intent);
                // The slide animation is started right after launch so it plays on the transition
                // to the year screen.
                activity.animateSlideFromRight();
                Bundle bundle = new Bundle();
                // The event logs the model's brand name under "name".
                bundle.putString("name", model.getBrandName());
                // A null journey version is sent as an empty string.
                bundle.putString("journey_version", activity.getJourneyVersion() != null ? activity.getJourneyVersion() : "");
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "select_model");
            }, 350L, false);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Passes the result on to the activity.
        this.activity.onVehicleResult(result);
    }
}
