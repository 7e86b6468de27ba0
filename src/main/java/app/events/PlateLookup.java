/*
 * Pairs a plate string with a boxed vehicle id, both fixed at construction.
 */
package app.events;

public final class PlateLookup {
    public final String plate;
    public final Long vehicleId;

    public PlateLookup(String plate, Long vehicleId) {
        this.plate = plate;
        this.vehicleId = vehicleId;
    }
}
