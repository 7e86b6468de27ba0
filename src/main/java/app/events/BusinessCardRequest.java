/*
 * Request event that wraps a business card body, fixed at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.BusinessCardBody;

public final class BusinessCardRequest {
    public final BusinessCardBody body;

    public BusinessCardRequest(BusinessCardBody businessCardBody) {
        this.body = businessCardBody;
    }
}
