package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

/**
 * Holds a vehicle debit request so that it can travel on the event bus.
 */
public final class VehicleDebitHolder2 {
    public final VehicleDebitRequest debitRequest;

    public VehicleDebitHolder2(VehicleDebitRequest debitRequest) {
        this.debitRequest = debitRequest;
    }
}
