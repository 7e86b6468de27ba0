/*
 * Carries one Vehicle in a final field, stored by reference as passed.
 */
package app.events;

import br.com.dormerix.zonaazul.model.Vehicle;

public final class VehicleEvent {

    public final Vehicle vehicle;

    public VehicleEvent(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

}
