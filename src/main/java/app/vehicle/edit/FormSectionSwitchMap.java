/*
 * Builds a table, once at class load, from VehicleFieldKind ordinal to a case number used by
 * switch statements. INFORMATION maps to 1, TYPE to 2, YEAR to 3 and MODEL to 4; every other
 * constant keeps 0 and so falls to a default branch.
 */
package app.vehicle.edit;

public abstract class FormSectionSwitchMap {
    public static final int[] $SwitchMap$vehicle$VehicleFieldKind;

    static {
        int[] fieldKinds = new int[VehicleFieldKind.values().length];
        // Each entry sits in its own try, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization; for example, MODEL has ordinal 1, so slot 1
        // becomes 4.
        try {
            fieldKinds[VehicleFieldKind.INFORMATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            fieldKinds[VehicleFieldKind.TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            fieldKinds[VehicleFieldKind.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            fieldKinds[VehicleFieldKind.MODEL.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$vehicle$VehicleFieldKind = fieldKinds;
    }
}
