/*
 * Decides whether event logging is blocked, using device checks and a cached probe verdict. Every
 * failure is handed to CrashReporter and answered with false, so an error never blocks events.
 */
package app.analytics2;

import androidx.datastore.preferences.protobuf.w1;

import safety.CrashReporter;

import java.util.Set;

import app.sdk.DeviceChecks;

public final class EventGate {
    public static final EventGate instance = new EventGate();

    public static final Set implicitEventNames = kotlin.collections.c_2.c0(new String[]{
            "fb_mobile_purchase",
            "StartTrial",
            "Subscribe"
    });

    /**
     * Returns false if this class is already in failedClasses, on an emulator, or when w1.s() is
     * true; otherwise returns the probe's cached verdict.
     */
    public static final boolean isBlocked() {
        SdkProbe probe = SdkProbe.instance;
        if (CrashReporter.failedClasses.contains(EventGate.class)) {
            return false;
        }
        try {
            if (DeviceChecks.isEmulator(DeviceChecks.getDeviceInfo()) || w1.s()) {
                return false;
            }

            boolean probeBlocked = false;
            if (!CrashReporter.failedClasses.contains(SdkProbe.class)) {
                try {
                    // The probe runs only while no verdict is cached; a non-null result from check
                    // means blocked, and that Boolean is reused by later calls.
                    if (SdkProbe.cachedResult == null) {
                        SdkProbe.cachedResult = (probe.check(DeviceChecks.getDeviceInfo()) != null);
                    }
                    Boolean cached = SdkProbe.cachedResult;
                    probeBlocked = cached != null ? cached : false;
                } catch (Throwable t) {
                    CrashReporter.handle(t, SdkProbe.class);
                }
            }

            return probeBlocked;
        } catch (Throwable t) {
            CrashReporter.handle(t, EventGate.class);
            return false;
        }
    }
}
