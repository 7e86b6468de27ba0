/*
 * Dialog button listener that, on click, requests the stored permissions for the stored activity
 * through PermissionHelper and then closes the dialog.
 */
package app.listeners2;

import android.content.DialogInterface;

import app.permissions.PermissionHelper;

/** The "allow" button of a permission rationale: asks for the permissions (kind 0: camera, result 10). */
public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    private final BaseActivity activity;
    private final String[] permissions;
    private final int kind;

    public PermissionRequestListener(BaseActivity activity, String[] permissions, int kind) {
        this.activity = activity;
        this.permissions = permissions;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request code is the constant 10 for every instance, whatever kind holds.
        PermissionHelper.requestPermissions(activity, permissions, 10);
        dialog.dismiss();
    }
}
