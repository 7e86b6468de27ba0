package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class MicroInsuranceRequest {
    public Object id;
    public Object activationId;
    public Object vehicleId;
    public Object insurerName;
    public Object planId;
    public Object document;
}
