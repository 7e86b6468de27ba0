/*
 * Handles button clicks for a screen's permission, app update and location dialogs. The action
 * code fixed at construction decides what a click does, and the clicked button index is never
 * read. Each branch calls back into the screen, and some also dismiss the dialog or clear the
 * screen's stored GPS dialog.
 */
package app.listeners2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.Date;

import geo.LocationPromptState;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final BaseActivity activity;

    public LocationDialogClickListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                BaseActivity baseActivity = this.activity;
                baseActivity.onCameraPermissionDenied();
                // The dialog is dismissed before the screen finishes.
                dialogInterface.dismiss();
                baseActivity.finish();
                return;
            case 1:
                this.activity.onAccountPermissionGranted();
                return;
            case 2:
                this.activity.openStoreListing();
                return;
            case 3:
                // Cases 3 and 4 both store the version check time first. Case 3 then dismisses the
                // dialog, and case 4 opens the store listing.
                this.activity.saveAppVersionCheckTime();
                dialogInterface.dismiss();
                return;
            case 4:
                this.activity.saveAppVersionCheckTime();
                this.activity.openStoreListing();
                return;
            case 5:
                BaseActivity baseActivity2 = this.activity;
                baseActivity2.gpsDialog = null;
                // The refusal time is stored as epoch milliseconds. apply writes it in the
                // background, so the call does not wait on storage.
                baseActivity2.getSharedPreferences("PREFERENCES_LOCATION_REQUEST", Context.MODE_PRIVATE).edit().putLong("refused_location_time", new Date().getTime()).apply();
                baseActivity2.onLocationPermissionDenied();
                dialogInterface.dismiss();
                return;
            case 6:
                BaseActivity baseActivity3 = this.activity;
                baseActivity3.gpsDialog = null;
                // Both settings paths open the same system screen under different request codes,
                // 141 here and 1234 in the default branch, so their results can be told apart.
                baseActivity3.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 141);
                return;
            default:
                this.activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1234);
                // Only the default branch resets the shared prompt flag, right after the settings
                // screen is started.
                LocationPromptState.promptShowing = false;
                return;
        }
    }
}
