/*
 * Derives two display values from a vehicle's activation: a remaining time and a status color
 * chosen by how much live time is left. Both methods read the activation through getActivation. A
 * null vehicle gives 0 or the inactive color, and a missing activation does the same. totalTime
 * and remainingTime are scaled by 1000 before they are mixed with Date milliseconds.
 * liveRemainingTime is used as it is against the millisecond thresholds.
 */
package app.compose.ui;

import androidx.compose.ui.graphics.Color;

import app.compose.util.ComposeJava;
import app.theme.ColorPalette;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.model.Activation;
import br.com.dormerix.zonaazul.model.Vehicle;

import java.util.Date;

public abstract class VehicleStatusUtils {
    public static final long remainingMillis(Vehicle vehicle) {
        long startTime;
        if (vehicle == null) {
            return 0L;
        }
        Activation activation = vehicle.getActivation();
        if (activation == null) {
            return 0L;
        }
        // Scaled by 1000 into the same unit as date.getTime().
        long totalTime = activation.getTotalTime() * ((long) 1000);
        long liveRemainingTime = activation.getLiveRemainingTime();
        // The current time is captured once, so the start estimate and the elapsed result use the
        // same instant.
        Date date = new Date();
        Date startDate = activation.getStartDate();
        if (startDate != null) {
            startTime = startDate.getTime();
        } else {
            // Without a start date, the start is inferred as now plus remaining minus total. For
            // example, remainingTime 600 and totalTime 3600 place the start 3,000,000 ms before
            // now.
            startTime = date.getTime() + (activation.getRemainingTime() * ((long) 1000)) - totalTime;
        }
        // Without any remaining or total time, the elapsed time since the start is returned
        if (activation.getLiveRemainingTime() > 0 || totalTime != 0) {
            // Clamped to 0..totalTime. For example, live 1,500,000 with total 1,200,000 returns
            // 1,200,000, and a negative live value returns 0. With totalTime 0 and a positive live
            // value, the result is 0.
            return Math.max(0L, Math.min(totalTime, liveRemainingTime));
        }
        // Reached only when live time is 0 or less and totalTime is 0. A start later than now
        // gives 0.
        return Math.max(0L, date.getTime() - startTime);
    }

    /**
     * alternatePalette selects the Alt variants of the normal, warning and critical colors; the
     * inactive and gray colors are the same in both palettes.
     */
    public static final long statusColor(Vehicle vehicle, boolean alternatePalette) {
        long toleranceTime;
        if (vehicle == null) {
            return ColorPalette.statusInactive;
        }
        long normalColor = alternatePalette ? ColorPalette.statusNormalAlt : ColorPalette.statusNormal;
        long warningColor = alternatePalette ? ColorPalette.statusWarningAlt : ColorPalette.statusWarning;
        long criticalColor = alternatePalette ? ColorPalette.statusCriticalAlt : ColorPalette.statusCritical;
        Activation activation = vehicle.getActivation();
        // Pending or silent vehicles show the inactive color whatever time is left.
        if (activation == null || AppUtils.isPending(vehicle) || AppUtils.isSilent(vehicle)) {
            return ColorPalette.statusInactive;
        }
        long liveRemainingTime = activation.getLiveRemainingTime();
        Long extensionToleranceTime = activation.getExtensionToleranceTime();
        if (extensionToleranceTime != null) {
            toleranceTime = extensionToleranceTime.longValue();
        } else {
            // -1 stands for no tolerance, so any tolerance of 0 or more counts as present.
            toleranceTime = -1;
        }
        // The time-based branch runs unless the vehicle is running with negative live time and no
        // tolerance.
        if (!AppUtils.isRunning(vehicle) || liveRemainingTime >= 0 || toleranceTime >= 0) {
            // Status checks ignore case, so "off" and "Off" match too.
            boolean equalsIgnoreCase = kotlin.text.StringsKt.equals(activation.getStatus(), "OFF", true);
            boolean active = liveRemainingTime > 0 && !kotlin.text.StringsKt.equals(activation.getStatus(), "EXPIRED", true);
            // Less than 10 minutes left
            if (liveRemainingTime < 600000) {
                // Below the threshold, an OFF status gives gray first. After that, positive time
                // without EXPIRED, or any tolerance, gives the critical color; otherwise the color
                // is inactive. For example, live 300,000 with another status gives critical.
                if (equalsIgnoreCase) {
                    return ComposeJava.gray();
                }
                if (active) {
                    return criticalColor;
                }
                if (toleranceTime >= 0) {
                    return criticalColor;
                }
                return ColorPalette.statusInactive;
            } else if (liveRemainingTime < 1200000) {
                return warningColor;
            } else {
                return normalColor;
            }
        } else if (activation.getTotalTime() != 0) {
            return ColorPalette.statusInactive;
        } else {
            return normalColor;
        }
    }
}
