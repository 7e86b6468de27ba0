package app.util2;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.UUID;

import app.compose.ui.SemanticsLambda;

import app.cache.ActivationMessages;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class DeviceUtils {

    public static Boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that is the
        // only failure turned into false.
        boolean found = true;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }
    /**
     * Returns a unique device ID for the current device.
     *
     * The device ID is read from shared preferences using the key "UNIQUE_DEVICE_ID".
     * If none is stored, the Android ID is used, then a SHA-256 digest of the Widevine
     * device unique ID. If neither is available, a random UUID is generated, stored in
     * shared preferences, and returned.
     *
     * @param context the context used to retrieve the device ID
     * @return the device ID for the current device
     */
    public static String getDeviceId(Context context) {
        String device_unique_id = AppUtils.getPrefString(context, "UNIQUE_DEVICE_ID");
        // A stored value of length 0 or 1 is treated as missing.
        if (device_unique_id != null && device_unique_id.length() > 1) {
            return device_unique_id;
        }


        try {
            // The Android ID is returned directly. It is not saved to preferences.
            device_unique_id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            if (device_unique_id != null && device_unique_id.length() > 1)
                return device_unique_id;
        } catch (SecurityException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // These two longs form the Widevine DRM scheme UUID passed to MediaDrm.
        final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
        MediaDrm wvDrm = null;
        try {
            wvDrm = new MediaDrm(WIDEVINE_UUID);
            byte[] widevineId = wvDrm.getPropertyByteArray("deviceUniqueId");

            if(widevineId != null) {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(widevineId);
                byte[] hashedId = digest.digest();
                // Junta os bytes do resumo em uma string
                device_unique_id = kotlin.collections.ArraysKt.joinToString(hashedId, "", "", "", -1, "...", new SemanticsLambda(11));
            }
        } catch (Exception e) {

        } finally {
            // Both branches release the MediaDrm, so it is freed on every path whichever the API
            // level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (wvDrm != null) {
                    wvDrm.release();
                }
            } else if (wvDrm != null) {
                wvDrm.release();
            }
        }
        if (device_unique_id != null && device_unique_id.length() > 1)
            return device_unique_id;

        // Only this random UUID is persisted. The Android ID and DRM id are worked out again on
        // each call, until a stored value takes priority.
        device_unique_id = UUID.randomUUID().toString();
        AppUtils.putPrefString(context, "PREFS_UTILS", "UNIQUE_DEVICE_ID", device_unique_id);
        return device_unique_id;
    }




    /**
     * Gets the IMEI number of the device (the device ID below API 26), if the device is running
     * API 28 or lower, the feature check passes and the read phone state permission is granted.
     * Returns {@code null} otherwise.
     *
     * @param context ContextWrapper of the calling activity or fragment
     * @return IMEI number of the device, or {@code null} if it is not available
     */
    public static String getImei(ContextWrapper context) {
        // A permission result of 0 is PackageManager.PERMISSION_GRANTED. Above API 28 this always
        // returns null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ActivationMessages.isCauOrJdnEnabled() && ContextCompat.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists only from API 26 (O). Older versions use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (telephonyManager != null) {
                    return telephonyManager.getImei();
                }
            } else {
                //noinspection deprecation
                if (telephonyManager != null) {
                    return telephonyManager.getDeviceId();
                }
            }
        }
        return null;
    }

}
