/*
 * Turns clicks on the fine appeal vehicle screen into one of two actions: showing the vehicle
 * selector, or launching a web view with the appeal form's address. The kind fixed at construction
 * decides which action runs. Both branches read the activity's fields at click time, so a
 * selector, vehicle or dashboard loaded after the listener was created is the one used.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import app.ui.components.ComboSelectorView;

import br.com.dormerix.zonaazul.activity.FineAppealVehicleActivity;
import br.com.dormerix.zonaazul.activity.WebViewActivity;
import br.com.dormerix.zonaazul.model.FineAppealDashboard;

/**
 * Handles two clicks picked by kind: 0 opens the vehicle selector, any other value opens the
 * appeal form in a web view.
 */
public final class FineAppealVehicleClickListener implements View.OnClickListener {

    /**
     * Only 0 is checked. Every other value, negative ones included, opens the web view.
     */
    public final int kind;
    public final FineAppealVehicleActivity activity;

    public FineAppealVehicleClickListener(FineAppealVehicleActivity fineAppealVehicleActivity, int kind) {
        this.kind = kind;
        this.activity = fineAppealVehicleActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FineAppealVehicleActivity fineAppealVehicleActivity = this.activity;
        switch (kind) {
            case 0:
                ComboSelectorView comboSelectorView = fineAppealVehicleActivity.vehicleSelector;
                // Does nothing if the selector has not been created yet.
                if (comboSelectorView != null) {
                    // The current vehicle is passed as it stands, which may be null.
                    comboSelectorView.showOn(fineAppealVehicleActivity, fineAppealVehicleActivity.currentVehicle);
                    return;
                }
                return;
            default:
                Intent intent = new Intent(fineAppealVehicleActivity, WebViewActivity.class);
                // This listener always sets BRAND_BACKGROUND to true.
                intent.putExtra("BRAND_BACKGROUND", true);
                FineAppealDashboard fineAppealDashboard = fineAppealVehicleActivity.fineAppealDashboard;
                // When no dashboard is loaded the "url" extra is still put, with a null value.
                String typeformUrl = null;
                if (fineAppealDashboard != null) {
                    typeformUrl = fineAppealDashboard.getTypeformUrl();
                }
                intent.putExtra("url", typeformUrl);
                // Request code 225 is how the result of this screen is told apart in the
                // activity's result handling.
                fineAppealVehicleActivity.startActivityForResult(intent, 225);
                // The transition is applied on every click that launches the form, right after the
                // launch request.
                fineAppealVehicleActivity.applyOpenTransition();
                return;
        }
    }
}
