package app.insurer;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import actions.ActionDispatcher;
import app.listeners.ItemClickListener;
import app.util2.DelayedTasks;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity;
import br.com.dormerix.zonaazul.model.FipeVehicleModel;
import androidx.activity.result.ActivityResult;

/**
 * Serves both as the list click listener and as the result callback for the vehicle model search
 * screen.
 */
public final class VehicleModelSearchCallbacks implements ActivityResultCallback<ActivityResult>, ItemClickListener {
    public final InsurerQuoteSearchVehicleModelActivity activity;

    public VehicleModelSearchCallbacks(InsurerQuoteSearchVehicleModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        FipeVehicleModel model = (FipeVehicleModel) item;
        // A null item is ignored, so nothing is prepared or scheduled.
        if (model != null) {
            InsurerQuoteSearchVehicleModelActivity activity = this.activity;
            // Selection is prepared at once; the follow up runs 350 ms later on the activity.
            activity.prepareSelection();
            // Continue with the chosen model after a short delay
            DelayedTasks.schedule(activity, new ActionDispatcher(26, activity, model), 350L, false);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Passes the result on to the activity.
        this.activity.onVehicleResult(result);
    }
}
