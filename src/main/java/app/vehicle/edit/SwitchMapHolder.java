/*
 * Builds two ordinal-to-case tables once at class load. The VehicleFieldKind table maps
 * CANCEL_TAG, TYPE, YEAR, VERSION, UF, FUEL and MODEL to 1 through 7, in that order. The
 * FormSection table maps ModelInfo to 1 and Details to 2. Constants left out, such as INFORMATION,
 * keep 0.
 */
package app.vehicle.edit;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$vehicle$VehicleFieldKind;
    public static final int[] $SwitchMap$vehicle$FormSection;

    static {
        int[] fieldKinds = new int[VehicleFieldKind.values().length];
        // For example, CANCEL_TAG has ordinal 7, so slot 7 becomes 1. A NoSuchFieldError leaves
        // the slot at 0 instead of stopping class initialization.
        try {
            fieldKinds[VehicleFieldKind.CANCEL_TAG.ordinal()] = 1;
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
            fieldKinds[VehicleFieldKind.VERSION.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            fieldKinds[VehicleFieldKind.UF.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            fieldKinds[VehicleFieldKind.FUEL.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            fieldKinds[VehicleFieldKind.MODEL.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$vehicle$VehicleFieldKind = fieldKinds;
        // The table is sized by FormSection.values(), so every ordinal has a slot even when it
        // gets no case number.
        int[] sections = new int[FormSection.values().length];
        try {
            sections[FormSection.ModelInfo.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sections[FormSection.Details.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$vehicle$FormSection = sections;
    }
}
