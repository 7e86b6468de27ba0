/*
 * Holds one VehicleDebitRequest, fixed at construction, under a distinct type of its own.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

public final class DebitRequestHolder {

    public final VehicleDebitRequest request;

    public DebitRequestHolder(VehicleDebitRequest vehicleDebitRequest) {
        this.request = vehicleDebitRequest;
    }
}
