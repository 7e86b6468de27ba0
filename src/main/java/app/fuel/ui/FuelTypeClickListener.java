/*
 * Handles taps on the fuel subtype screen, with kind fixed per button. Only the non-help branch
 * reads screen state. It requires a non-null getSelectedFuelType and packs that value into a
 * Bundle under "fuelType". It then either returns the bundle to the caller or opens the register
 * screen, depending on getSingleShot at the moment of the click.
 */
package app.fuel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.components.ConfirmationDialog;
import app.dispatch.DialogFactory;

import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlRegisterActivity;
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlSubTypeActivity;

/**
 * Kind 0 is the help button (the fuel help centre); any other kind confirms the selected subtype and moves on.
 */
public final class FuelTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final FuelControlSubTypeActivity activity;

    public FuelTypeClickListener(FuelControlSubTypeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        FuelControlSubTypeActivity activity = this.activity;

        switch (this.kind) {
            case 0:
                int code = FuelControlSubTypeActivity.initialPosition;
                // Opens the help centre with the "FUEL" key; nothing else on the screen changes.
                activity.openHelpCenter("FUEL", null);
                break;

            default:
                // With no selection a warning dialog is shown and the click goes no further, so
                // the next step never starts with a null fuel type.
                if (activity.getSelectedFuelType() == null) {
                    int dialogDefault = ConfirmationDialog.defaultValue;
                    ConfirmationDialog.show(DialogFactory.create(activity, null), null, "Selecione o tipo de combust\u00edvel", 1L, "WARNING", 16);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("fuelType", activity.getSelectedFuelType());

                // In single-shot mode the bundle is attached to the activity's own launching
                // intent, which is returned as the RESULT_OK data before finish, so the caller
                // reads it from the "bundle" extra.
                if (activity.getSingleShot()) {
                    activity.getIntent().putExtra("bundle", bundle);
                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                    activity.finish();
                    activity.afterFinish();
                } else {
                    intent = new Intent(activity,
                            FuelControlRegisterActivity.class).putExtra("bundle", bundle);
                    // Request code 0 is what this activity's onActivityResult receives when the
                    // register screen returns; the slide animation runs after the start call.
                    activity.startActivityForResult(intent, 0);
                    activity.animateSlideFromRight();
                }
                break;
        }
    }
}
