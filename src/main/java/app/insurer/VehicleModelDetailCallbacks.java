/*
 * Handles a vehicle version chosen on the model detail screen and returns the choice to the
 * caller. Variant 1 builds a model value from the chosen version, the model year and the selected
 * model held in the activity's state. It stores the brand image URL on the current vehicle, puts
 * everything in the activity's intent with RESULT_OK and finishes. It then logs a "select_model"
 * event. Any other variant does nothing and returns Unit.
 */
package app.insurer;

import android.app.Activity;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteVehicleModelDetailActivity;
import br.com.dormerix.zonaazul.model.FipeVehicleModel;
import br.com.dormerix.zonaazul.model.VehicleModelVersion;
import br.com.dormerix.zonaazul.model.form.VehicleModelValue;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VehicleModelDetailCallbacks implements Function2 {
    // Selects which callback this instance performs
    public final int variant;
    public final InsurerQuoteVehicleModelDetailActivity activity;

    public VehicleModelDetailCallbacks(InsurerQuoteVehicleModelDetailActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 1:
                VehicleModelVersion version = (VehicleModelVersion) first;
                Integer modelYear = (Integer) second;
                MutableState state = this.activity.getVehicleModelState();
                FipeVehicleModel selected;
                // If no model is selected, the state holds null and brandModel is passed as null;
                // the fipe version code, year and version name come from the arguments.
                VehicleModelValue vehicleModelValue = new VehicleModelValue(null, null, version.getFipeVersionCode(), modelYear, null, Boolean.FALSE, null, (selected = (FipeVehicleModel) state.getValue()) != null ? selected.getBrandModel() : null, version.getName(), null);
                FipeVehicleModel current;
                // The same null check applies here: with no selected model, the vehicle's image
                // URL is set to null.
                this.activity.currentVehicle.setImageUrl((current = (FipeVehicleModel) state.getValue()) != null ? current.getBrandImageUrl() : null);
                // The vehicle, chosen model and comboId go back in the intent with RESULT_OK.
                this.activity.getIntent().putExtra("VEHICLE_EXTRA", this.activity.currentVehicle);
                this.activity.getIntent().putExtra("MODEL_EXTRA", vehicleModelValue);
                this.activity.getIntent().putExtra("comboId", this.activity.getComboId());
                // The result must be set before finish so that RESULT_OK and the extras reach the
                // caller.
                this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
                this.activity.finish();
                // finish does not end this method; afterFinish and the analytics below still run.
                this.activity.afterFinish();
                Bundle bundle = new Bundle();
                bundle.putString("name", version.getName());
                // A null journey version is logged as an empty string, so the event always carries
                // that key.
                String str = this.activity.journeyVersion;
                if (str == null) {
                    str = "";
                }
                bundle.putString("journey_version", str);
                AnalyticsTracker.getInstance(this.activity).logEvent(bundle, "select_model");
                return Unit.INSTANCE;
            // Variants 0 and the default (the toolbar and scaffold of another version's screen, which this version's
            // activity draws itself) are in VehicleModelDetailCallbacksOtherVersion.java; the app creates variant 1.
            default:
                // No action is taken for these variants; the arguments are ignored.
                return Unit.INSTANCE;
        }
    }
}
