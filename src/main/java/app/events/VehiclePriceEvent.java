/*
 * Immutable wrapper holding one VehiclePriceBody, set once at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehiclePriceBody;

public final class VehiclePriceEvent {
    public final VehiclePriceBody body;

    public VehiclePriceEvent(VehiclePriceBody body) {
        this.body = body;
    }
}
