package app.util2;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import br.com.jalravo.ftz.R;

/**
 * Helpers for checking device capabilities, permissions and notification state.
 */
public abstract class DeviceCapabilities {

    /**
     * Checks that notifications are enabled for the app and their importance is not none.
     */
    public static boolean areNotificationsEnabled(final Context context) {
        // Notifications count as enabled only when they are allowed for the app and their
        // importance is not NONE.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return notificationManager.areNotificationsEnabled()
                && notificationManager.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * Vibrates the device with a specific pattern.
     *
     * @param context Application context
     * @param pattern Vibration pattern (timings in milliseconds)
     */
    public static void vibrate(Context context, long[] pattern) {
        // From S on, the vibrator comes from VibratorManager; older versions use the
        // VIBRATOR_SERVICE lookup.
        android.os.Vibrator vibrator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            android.os.VibratorManager vibratorManager = (android.os.VibratorManager) context
                    .getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A repeat index of -1 plays the pattern once without looping; createWaveform is only
            // available from O.
            vibrator.vibrate(android.os.VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * The first entry is the initial delay, followed by alternating on and off durations, e.g. 0ms
     * wait, 50ms on, 10ms off.
     */
    public static final long[] ALARM_VIBRATION_PATTERN = {0, 50, 10, 50, 10};

    public static final long[] SHORT_VIBRATION_PATTERN = {0, 100};

    /** One long buzz (the parking purchase confirmation). */
    public static final long[] LONG_VIBRATION_PATTERN = {0, 500};

    /**
     * Opens the system screen where the user turns the app's notifications on (the app's details
     * screen before O, which has no notification settings screen).
     */
    public static void openSystemSettings(final Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }

    /**
     * Checks if camera is available and permission granted.
     *
     * @param context Application context
     * @return true if camera is available and authorized
     */
    public static boolean isCameraAvailable(final Context context) {
        // The camera must be present as a hardware feature and the CAMERA permission must be
        // granted; both are required.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if a specific notification channel is enabled.
     *
     * @param context   Application context
     * @param channelId NotificationChannel ID to verify
     * @return true if the channel exists with at least high importance
     */
    public static boolean isNotificationChannelEnabled(final Context context, final String channelId) {
        // From Android O on, the channel needs IMPORTANCE_HIGH (4) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above an empty or null channel id counts as disabled, as does a channel
            // that does not exist.
            if (!TextUtils.isEmpty(channelId)) {
                android.app.NotificationManager manager = (android.app.NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                android.app.NotificationChannel channel = manager.getNotificationChannel(channelId);
                return channel != null && channel.getImportance() >= android.app.NotificationManager.IMPORTANCE_HIGH;
            }

            return false;
        }

        // Before O there are no channels, so the check passes.
        return true;
    }

    /**
     * Checks if exact alarms can be scheduled on Android 12+ (S).
     * On Android 11 and earlier, always returns true (no permission needed).
     *
     * @param context Application context
     * @return true if exact alarms can be scheduled
     */
    public static boolean canScheduleExactAlarms(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            final android.app.AlarmManager alarmManager = context.getSystemService(android.app.AlarmManager.class);
            // A null AlarmManager is treated as allowing exact alarms.
            return alarmManager == null || alarmManager.canScheduleExactAlarms();
        }
        return true;
    }

    /**
     * The first call caches the manager; later calls reuse it even when given a different context.
     */
    public static LocationManager locationManager;

    public static boolean isLocationEnabled(final Context context) {
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        final boolean networkEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        final boolean gpsEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Either the GPS provider or the network provider being enabled is enough.
        return locationManager != null && (gpsEnabled || networkEnabled);
    }

    /**
     * Checks if alerts are fully enabled (permissions + channel).
     *
     * @param context Application context
     * @return true if alerts are fully enabled
     */
    public static boolean isAlertsEnabled(final Context context) {
        final boolean enabled = areNotificationsEnabled(context);
        // Uses the channel id held in the alerts_channel_id string resource.
        final boolean channelEnabled = isNotificationChannelEnabled(context, context.getString(R.string.alerts_channel_id));
        return enabled && channelEnabled;
    }

    /**
     * Checks if location permission is granted.
     *
     * @param context Application context
     * @return true if ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION are granted
     */
    public static boolean hasLocationPermission(final Context context) {
        final boolean fineLocation = ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        final boolean coarseLocation = ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Both fine and coarse location must be granted; having only one of them returns false.
        return coarseLocation && fineLocation;
    }
}
