/*
 * Runs one of two follow-ups on the OTP validation activity. Mode 0 clears the code input and
 * closes the screen. Any other mode completes the verified flow. For a registration it resolves
 * the user, reports the sign-up to each analytics logger, sends a REGISTER request, stores the
 * user's document, and starts the vehicle registration screen in a fresh task. Otherwise it hands
 * the current user to onUserLoggedIn.
 */
package app.auth.otp;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity;
import br.com.dormerix.zonaazul.activity.RegisterVehicleActivity;
import br.com.dormerix.zonaazul.model.User;

import app.analytics.AnalyticsTracker;
import app.cache.VehicleRepository;
import tracking.AnalyticsLogger;
import app.util2.AppUtils;

public final class OtpValidateRunnable implements Runnable {
    public final int mode;
    public final OTPValidateCodeActivity activity;

    public OtpValidateRunnable(OTPValidateCodeActivity oTPValidateCodeActivity, int i) {
        this.mode = i;
        this.activity = oTPValidateCodeActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        OTPValidateCodeActivity oTPValidateCodeActivity = this.activity;
        switch (i) {
            case 0:
                oTPValidateCodeActivity.resetCodeInput();
                oTPValidateCodeActivity.finishAfterTransition();
                return;
            default:
                boolean z = oTPValidateCodeActivity.isRegister();
                User user = oTPValidateCodeActivity.currentUser;
                if (z) {
                    oTPValidateCodeActivity.currentUser = user;
                    // A user without an id is treated like no user and replaced with the one held
                    // by VehicleRepository, which may itself be null.
                    if (user == null || user.getId() == null) {
                        oTPValidateCodeActivity.currentUser = VehicleRepository.getUser();
                    }
                    // Reads the saved tracking id from the PREFS_UTILS preferences, which is null
                    // when no id is stored.
                    String string = AppUtils.getPrefs(oTPValidateCodeActivity, "PREFS_UTILS").getString("DASHBOARD_ID_TRACKING", null);
                    // Every tracker logs the sign-up with the same stored tracking id, or null if none
                    // was saved.
                    for (AnalyticsLogger provider : (AnalyticsLogger[]) AnalyticsTracker.getInstance(oTPValidateCodeActivity).secondary) {
                        provider.logSignUp(string);
                    }
                    User user2 = oTPValidateCodeActivity.currentUser;
                    // If the repository also had no user, no REGISTER request or document save
                    // happens, but the vehicle screen is still opened.
                    if (user2 != null) {
                        oTPValidateCodeActivity.getAccountStore().request("REGISTER", user2);
                        AppUtils.saveLogoutDocument(oTPValidateCodeActivity, oTPValidateCodeActivity.currentUser.getDocument());
                    }
                    Intent intent = new Intent(oTPValidateCodeActivity, RegisterVehicleActivity.class);
                    intent.putExtra("HAS_SKIP_BUTTON_EXTRA", true);
                    intent.putExtra("REGISTER_NEW_USER_EXTRA", true);
                    // NEW_TASK together with CLEAR_TASK makes the vehicle screen the root of a new
                    // task, so the OTP screens are not left behind it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    oTPValidateCodeActivity.startActivityForResult(intent, 204);
                    oTPValidateCodeActivity.finishAfterTransition();
                    return;
                }
                // The login path passes currentUser as read at the start of this branch, which may
                // be null.
                oTPValidateCodeActivity.onUserLoggedIn(user);
                return;
        }
    }
}
