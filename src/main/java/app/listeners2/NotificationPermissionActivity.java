/*
 * Activity logic for obtaining notification permission. On API 33 and later,
 * ensureNotificationPermission either requests POST_NOTIFICATIONS with code 72 or shows a
 * rationale dialog first. On older versions it opens the notification settings or shows the
 * dialog. onRequestPermissionsResult handles code 72 and shows the dialog after a denial for which
 * no rationale applies. showNotificationDialog builds each dialog from the category's strings, and
 * openAppNotificationSettings falls back screen by screen.
 */
package app.listeners2;

import kotlin.NoWhenBranchMatchedException;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import app.insurer.ThunkAction;
import app.util2.AppUtils;

import br.com.jalravo.ftz.R;

import kotlin.jvm.functions.Function0;

public abstract class NotificationPermissionActivity extends CodeItemCallback {

    public static void requestNotificationPermission(
            NotificationPermissionActivity notificationPermissionActivity,
            Activity activity,
            int i) {
        boolean z;
        // Bit 4 of i chooses replaceDeepLink: i = 4 or 5 gives true, and i = 0 or 3 gives false.
        // The category is always GENERIC.
        if ((i & 4) != 0) {
            z = true;
        } else {
            z = false;
        }
        notificationPermissionActivity.ensureNotificationPermission(activity, OrderCategory.GENERIC, z);
    }

    public final void openAppNotificationSettings() {
        try {
            Intent intent;

            // The per-app notification settings screen and its package extra exist only from API
            // 26, so earlier versions get the app details screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            } else {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
            }

            startActivity(intent);

        } catch (Exception e) {
            // If the first screen cannot start, the app details screen is tried. An explanatory
            // dialog appears only if that also fails.
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);

            } catch (Exception e2) {
                Dialog dialog = AppUtils.createLoadingDialog(this)
                        .setTitle(R.string.alert_settings_navigation_title)
                        .setMessage(R.string.notification_settings_body)
                        .setPositiveButton(
                                R.string.global_ok,
                                new DismissClickListener(2))
                        .create();

                // The dialog is skipped when the activity is finishing, because showing a window
                // on an activity that is going away can fail.
                if (!this.isFinishing()) {
                    dialog.show();
                }
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 72, the code ensureNotificationPermission uses, is handled here. Other
        // codes only reach the superclass.
        if (requestCode != 72) return;

        // An empty grantResults array, which the platform delivers when a request is interrupted,
        // counts as not granted.
        Integer firstResult = grantResults.length == 0 ? null : grantResults[0];
        boolean granted = (firstResult != null && firstResult == PackageManager.PERMISSION_GRANTED);
        if (granted) return;

        String[] perms = new String[]{"android.permission.POST_NOTIFICATIONS"};
        boolean shouldShow = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, perms[0]);
        // While a rationale may still be shown, the method returns quietly. The dialog comes only
        // when the system reports no rationale, as after a permanent denial.
        if (shouldShow) return;

        showNotificationDialog(OrderCategory.GENERIC, new ThunkAction(this, 16));
    }

    public final void ensureNotificationPermission(Activity activity, OrderCategory category, boolean replaceDeepLink) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request and go straight to settings or the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int result = androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS");
            if (result != PackageManager.PERMISSION_GRANTED) {
                // In the rationale state the dialog is shown first. Otherwise the system prompt is
                // requested directly with code 72, which onRequestPermissionsResult checks.
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                    showNotificationDialog(category, new ThunkAction(activity, 15));
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 72);
                }
            }
        } else {
            if (!replaceDeepLink) {
                openAppNotificationSettings();
            } else {
                showNotificationDialog(category, new ThunkAction(this, 16));
            }
        }
    }

    public final void showNotificationDialog(OrderCategory category, Function0 onPositiveClick) {


        // Each of the four switches maps the category to one string resource, so the title,
        // message and both buttons always come from the same category. For example, PARKING yields
        // the parking title and body with yes and no buttons.
        int title;
        // Only GENERIC and PARKING exist; the default branches are the exhaustive-when guard.
        switch (category) {
            case GENERIC:
                title = R.string.global_notification_button_title;
                break;

            case PARKING:
                title = R.string.notification_alert_parking_title;
                break;

            default:
                throw new NoWhenBranchMatchedException();

        }

        int message;
        switch (category) {
            case GENERIC:
                message = R.string.alert_settings_warning_text;
                break;
            case PARKING:
                message = R.string.notification_alert_parking_body;
                break;

            default:
                throw new NoWhenBranchMatchedException();

        }

        int positiveButton;
        switch (category) {
            case GENERIC:
                positiveButton = R.string.global_configure;
                break;

            case PARKING:
                positiveButton = R.string.global_yes;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        int negativeButton;
        switch (category) {
            case GENERIC:
                negativeButton = R.string.global_cancel;
                break;

            case PARKING:
                negativeButton = R.string.global_no;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }


        Dialog dialog = AppUtils.createLoadingDialog(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, new DialogClickListener2(0, onPositiveClick))
                .setNegativeButton(negativeButton, null)
                .create();

        if (!this.isFinishing()) {
            dialog.show();
        }
    }
}
