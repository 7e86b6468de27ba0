/*
 * Holds one BusinessCardBody in a final field that the constructor stores without checks.
 */
package app.events;

import br.com.dormerix.zonaazul.model.BusinessCardBody;

public final class BusinessCardHolder {

    public final BusinessCardBody body;

    public BusinessCardHolder(BusinessCardBody body) {
        this.body = body;
    }

}
