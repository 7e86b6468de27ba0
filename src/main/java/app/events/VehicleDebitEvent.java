/*
 * Immutable wrapper holding one VehicleDebitRequest, which is assigned once in the constructor.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

public final class VehicleDebitEvent {
    public final VehicleDebitRequest request;

    public VehicleDebitEvent(VehicleDebitRequest request) {
        this.request = request;
    }
}
