/*
 * Dialog button handler for a permission prompt. When readPhoneState is true it requests
 * READ_PHONE_STATE with request code 124. Otherwise it opens this app's system details settings
 * page for result code 125.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.permissions.PermissionHelper;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final boolean readPhoneState;

    public PermissionDialogListener(BaseActivity baseActivity, boolean z) {
        this.activity = baseActivity;
        this.readPhoneState = z;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean z = this.readPhoneState;
        BaseActivity baseActivity = this.activity;
        if (z) {
            PermissionHelper.requestPermissions(baseActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 124);
            return;
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI built from this app's own package name picks which app's settings page
        // opens.
        intent.setData(Uri.fromParts("package", baseActivity.getPackageName(), null));
        baseActivity.startActivityForResult(intent, 125);
    }
}
