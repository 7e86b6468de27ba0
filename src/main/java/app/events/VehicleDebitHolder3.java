package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

/**
 * The request and amount are fixed at construction. amount is a primitive long and never null.
 */
public final class VehicleDebitHolder3 {

    public final VehicleDebitRequest request;
    public final long amount;

    public VehicleDebitHolder3(VehicleDebitRequest request, long amount) {
        this.request = request;
        this.amount = amount;
    }

}
