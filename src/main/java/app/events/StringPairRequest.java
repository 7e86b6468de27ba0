/*
 * Mutable plate-check request. Both fields start null, and the handler gets whatever the caller
 * assigned before posting.
 */
package app.events;

/**
 * Plate check of the vehicle being registered (RegisterVehicleActivity's PlateRequest; InboxEventHandler sends it with
 * InboxApi.checkPlate and ProductCallback 12 answers StringPairSuccess on 205, else PlateErrorEvent).
 */
public final class StringPairRequest {
    public String plate;
    public String type;
}
