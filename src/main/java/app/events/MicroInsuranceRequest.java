package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class MicroInsuranceRequest {
    public Object id;
    public Long activationId;
    public Long vehicleId;
    public String insurerName;
    public Long planId;
    public String document;
}
