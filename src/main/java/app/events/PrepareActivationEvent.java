/*
 * Plain bag of location and address fields with no constructor; every boxed field starts null
 * until assigned.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PrepareActivationEvent {
    public Double latitude;
    public Double longitude;
    public Long vehicleId;
    public Float radius;
    public String address;
    public String number;
    public String neighborhood;
    public String complement;
}
