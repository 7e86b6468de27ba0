/*
 * Request event holding one VehicleDebitRequest; the field is final, and the object is stored as
 * passed, not copied.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

/**
 * Holds a vehicle debit request so that it can travel on the event bus.
 */
public final class InsurancePolicyDownloadRequest {
    public final VehicleDebitRequest debitRequest;

    public InsurancePolicyDownloadRequest(VehicleDebitRequest debitRequest) {
        this.debitRequest = debitRequest;
    }
}
