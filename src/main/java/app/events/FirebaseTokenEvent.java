/*
 * Holds a token and, under the name appVersion, the value DeviceUtils.getDeviceId returns for the
 * context at construction.
 */
package app.events;

import android.content.Context;
import app.util2.DeviceUtils;

public final class FirebaseTokenEvent {

    public final String token;
    public final String appVersion;

    public FirebaseTokenEvent(Context context, String token) {
        this.token = token;
        this.appVersion = DeviceUtils.getDeviceId(context);
    }
}
