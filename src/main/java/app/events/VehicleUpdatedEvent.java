/*
 * The source is typed VehicleBodyEvent, so only that request type can build this result; the
 * vehicle is kept final and stored without a null check.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Vehicle;

/**
 * Carries the vehicle result along with the request event that produced it.
 */
public final class VehicleUpdatedEvent extends BaseEvent {
    public final Vehicle vehicle;

    public VehicleUpdatedEvent(VehicleBodyEvent event, Vehicle vehicle) {
        // Fixed id 2, the same as the other wrapped result events.
        super(event, 2);
        this.vehicle = vehicle;
    }
}
