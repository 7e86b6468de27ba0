/*
 * Keeps one BusinessCardBody by reference in a final field, with no null check.
 */
package app.events;

import br.com.dormerix.zonaazul.model.BusinessCardBody;

/**
 * Request context carrying the business card body.
 */
public final class ParkingGaragesRequest {
    public final BusinessCardBody body;

    public ParkingGaragesRequest(BusinessCardBody body) {
        this.body=body;
    }
}
