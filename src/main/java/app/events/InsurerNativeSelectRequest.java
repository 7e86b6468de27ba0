/*
 * Request event wrapping one InsurerQuoteSelectBody in a final field; the reference is stored as
 * passed, with no copy.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerQuoteSelectBody;

/**
 * Carries a quote selection body, fixed at construction.
 */
public final class InsurerNativeSelectRequest {

    public final InsurerQuoteSelectBody body;

    public InsurerNativeSelectRequest(InsurerQuoteSelectBody body) {
        this.body = body;
    }

}
