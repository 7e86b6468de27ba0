/*
 * Maps VehicleTab ordinals to switch case numbers, ModelInfo to 1 and Details to 2, with others
 * left 0. Each lookup catches NoSuchFieldError, so a missing constant leaves its entry 0.
 */
package app.vehicle.ui;

import app.vehicle.edit.VehicleTab;

public abstract class ViewTabSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[VehicleTab.values().length];

    static {
        try {
            $EnumSwitchMapping$0[VehicleTab.ModelInfo.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $EnumSwitchMapping$0[VehicleTab.Details.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
