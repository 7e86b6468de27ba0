package app.listeners2;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import location.LocationRequester;

/**
 * Kept out of the build: DialogClickListener's default branch of another version (the GPS request
 * dialog's "no" button: a SharedPreferences target and the location.LocationRequester singleton,
 * which this version does not have). No DialogClickListener of this version is built with a kind
 * other than 1 or 3.
 */
final class DialogClickListenerOtherVersion {

    public final Object activity;

    DialogClickListenerOtherVersion(Object obj) {
        this.activity = obj;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // Remember that the user declined the GPS request
        SharedPreferences.Editor edit = ((SharedPreferences) this.activity).edit();
        edit.putBoolean("PROPERTY_NO_REQUEST_GPS", true);
        edit.apply();
        // Disables requests in memory too, since the saved flag alone does not affect an
        // already running requester.
        LocationRequester.requestEnabled = false;
        LocationRequester locationRequester = LocationRequester.instance;
        if (locationRequester != null) {
            locationRequester.update(null);
            return;
        }
        return;
    }
}
