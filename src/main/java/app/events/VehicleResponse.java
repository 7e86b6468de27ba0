/*
 * Event carrying a Vehicle, tagged with the VehicleEvent passed in, whose BaseEvent type is fixed
 * at 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Vehicle;

public final class VehicleResponse extends BaseEvent {

    public final Vehicle vehicle;

    public VehicleResponse(VehicleEvent event, Vehicle vehicle) {
        super(event, 2);
        this.vehicle = vehicle;
    }

}
