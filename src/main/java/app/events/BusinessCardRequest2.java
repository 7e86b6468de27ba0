package app.events;

import br.com.dormerix.zonaazul.model.BusinessCardBody;

/**
 * Request context carrying the business card body.
 */
public final class BusinessCardRequest2 {
    public final BusinessCardBody body;

    public BusinessCardRequest2(BusinessCardBody body) {
        this.body=body;
    }
}
