/*
 * Holds one shared vibration pattern, which is the same array object as DeviceCapabilities', so a
 * write through either name changes both.
 */
package app.databinding;

import app.util2.DeviceCapabilities;

/**
 * The vibration of the app's notification channels (App) and of the notification preview
 * (DispatchLambda): the alarm pattern of DeviceCapabilities.
 */
public final class VibrationPattern {

    public static final long[] pattern = DeviceCapabilities.ALARM_VIBRATION_PATTERN;

    private VibrationPattern() {
    }
}
