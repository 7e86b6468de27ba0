/*
 * Click listener for the taxes dashboard that hands the JSON object captured at construction to
 * the activity's handleHeroBanner when the view is clicked.
 */
package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity;

import org.json.JSONObject;

public final class TaxesItemClickListener implements View.OnClickListener {

    public final int kind;
    public final VehicleTaxesDashboardActivity activity;
    public final JSONObject json;

    public TaxesItemClickListener(VehicleTaxesDashboardActivity vehicleTaxesDashboardActivity, JSONObject jSONObject, int kind) {
        this.kind = kind;
        this.activity = vehicleTaxesDashboardActivity;
        this.json = jSONObject;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        JSONObject jSONObject = this.json;
        VehicleTaxesDashboardActivity vehicleTaxesDashboardActivity = this.activity;
        // Kinds 0 and 1 and every other value all take the same path, so kind does not change the
        // outcome; the clicked view is never read.
        switch (kind) {
            case 0:
                vehicleTaxesDashboardActivity.handleHeroBanner(jSONObject);
                return;
            case 1:
                vehicleTaxesDashboardActivity.handleHeroBanner(jSONObject);
                return;
            default:
                vehicleTaxesDashboardActivity.handleHeroBanner(jSONObject);
                return;
        }
    }
}
