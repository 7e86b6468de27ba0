/*
 * Click listener whose kind, fixed at construction, picks one of three navigations from the
 * confirmation screen; the same class can serve several buttons by giving each a different kind.
 */
package base;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.ProductListActivity;
import br.com.dormerix.zonaazul.activity.RegisterConfirmationActivity;
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity;

/**
 * The three follow-up buttons of the registration confirmation: kind 0 registers a vehicle, kind 1 buys parking
 * credits (both open over a fresh home screen), kind 2 goes straight to the home screen.
 */
public final class RegisterConfirmationClickListener implements View.OnClickListener {
    public final RegisterConfirmationActivity activity;
    public final int kind;

    public RegisterConfirmationClickListener(RegisterConfirmationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind besides 0 and 1 falls to default, so kind 5 also opens the main screen.
        switch (kind) {
            case 0:
                RegisterConfirmationActivity.navigateWithBackStack(activity, new Intent(activity, RegisterVehicleActivity.class));
                break;
            case 1: {
                Intent intent = new Intent(activity, ProductListActivity.class);
                // Case 1 differs from case 0 by this paymentType extra, set to ORDER, besides its
                // target screen.
                intent.putExtra("paymentType", "ORDER");
                RegisterConfirmationActivity.navigateWithBackStack(activity, intent);
                break;
            }
            default:
                activity.openMainScreen();
                break;
        }
    }
}
