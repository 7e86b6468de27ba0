/*
 * Wraps one VehicleDebitRequest in a public final field, kept by reference.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

public final class VehicleDebitHolder  {
    public final VehicleDebitRequest request;
    public VehicleDebitHolder(VehicleDebitRequest request) {
        this.request = request;
    }
}
