/*
 * Pairs a vehicle id with a VehicleBody; EventDispatcher sends only the body's non-null, non-empty
 * fields for that id.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleBody;

public final class VehicleBodyEvent {

    public final Long vehicleId;
    public final VehicleBody vehicleBody;

    public VehicleBodyEvent(Long vehicleId, VehicleBody vehicleBody) {
        this.vehicleId = vehicleId;
        this.vehicleBody = vehicleBody;
    }
}
