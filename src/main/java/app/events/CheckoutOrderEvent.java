/*
 * Mutable pair of a String id and an InsurerCheckoutOrderBody, both null until set, since there is
 * no constructor.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerCheckoutOrderBody;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class CheckoutOrderEvent {
    public String id;
    public InsurerCheckoutOrderBody body;
}
