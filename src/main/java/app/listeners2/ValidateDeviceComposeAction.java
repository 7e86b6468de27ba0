/*
 * Adapts three composable sections of the device-type validation screen to Function2. The first
 * argument is taken as the Composer and the second as an Integer, and both are passed to the
 * static content method chosen by kind.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity;

import kotlin.jvm.functions.Function2;

public final class ValidateDeviceComposeAction implements Function2 {

    public final int kind;
    public final ValidateDeviceTypeActivity activity;

    public ValidateDeviceComposeAction(ValidateDeviceTypeActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException on a null second argument, and a non-Integer throws
        // ClassCastException.
        int i2 = (Integer) obj2;
        ValidateDeviceTypeActivity validateDeviceTypeActivity = this.activity;
        switch (i) {
            case 0:
                return ValidateDeviceTypeActivity.screenContent(validateDeviceTypeActivity, composer, i2);
            case 1:
                return ValidateDeviceTypeActivity.topBarContent(validateDeviceTypeActivity, composer, i2);
            // Every kind other than 0 and 1 renders the bottom bar.
            default:
                return ValidateDeviceTypeActivity.bottomBarContent(validateDeviceTypeActivity, composer, i2);
        }
    }
}
