/*
 * Field kinds of the vehicle form, each holding a string value that getValue returns; the switch
 * tables here map them by ordinal.
 */
package app.vehicle.edit;

public enum VehicleFieldKind {
    INFORMATION("INFORMATION"),
    MODEL("MODEL"),
    VERSION("MODEL"),
    TYPE("TYPE"),
    YEAR("YEAR"),
    FUEL("FUEL"),
    UF("UF"),
    CANCEL_TAG("CANCEL_TAG");

    private final String value;

    VehicleFieldKind(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
