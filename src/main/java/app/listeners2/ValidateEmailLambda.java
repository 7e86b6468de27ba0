/*
 * No-argument callback for the email validation screen. Kind 0 returns RESULT_OK with a
 * VALIDATE_EMAIL flag and closes. Kind 1 goes back through the back-pressed dispatcher. Any other
 * kind opens a web view with user parameters for a failed login.
 */
package app.listeners2;

import android.app.Activity;
import app.cache.VehicleRepository;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValidateEmailLambda implements Function0 {
    public final int kind;

    public final ValidateAccountEmailActivity activity;

    public ValidateEmailLambda(ValidateAccountEmailActivity validateAccountEmailActivity, int i) {
        this.kind = i;
        this.activity = validateAccountEmailActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ValidateAccountEmailActivity validateAccountEmailActivity = this.activity;
        switch (i) {
            case 0:
                int resultNone = ValidateAccountEmailActivity.RESULT_NONE;
                // The extra is put on the activity's own intent, which is then returned as the
                // RESULT_OK data before finishing.
                validateAccountEmailActivity.getIntent().putExtra("VALIDATE_EMAIL", true);
                // The result must be set before finish for the caller to receive it.
                validateAccountEmailActivity.setResult(Activity.RESULT_OK, validateAccountEmailActivity.getIntent());
                // finish runs first, followed by the close transition and then
                // finishAfterTransition.
                validateAccountEmailActivity.finish();
                validateAccountEmailActivity.applyCloseTransition();
                validateAccountEmailActivity.finishAfterTransition();
                break;
            case 1:
                int resultNone2 = ValidateAccountEmailActivity.RESULT_NONE;
                validateAccountEmailActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                int resultNone3 = ValidateAccountEmailActivity.RESULT_NONE;
                // The selected vehicle is loaded only on first use and is then kept in
                // currentVehicle.
                if (validateAccountEmailActivity.currentVehicle == null) {
                    validateAccountEmailActivity.currentVehicle = VehicleRepository.getSelectedVehicle(validateAccountEmailActivity);
                }
                // The page address comes from the remote string login_failed_device_email and is
                // passed along with the current vehicle.
                validateAccountEmailActivity.openWebViewWithUserParams(AppUtils.getRemoteString("login_failed_device_email"), null, validateAccountEmailActivity.currentVehicle, false);
                break;
        }
        return unit;
    }
}
