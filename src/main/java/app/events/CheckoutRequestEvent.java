/*
 * Holds an order type string and a TaxOrderRequest body; the constructor sets both, but the fields
 * stay public and can be reassigned afterwards.
 */
package app.events;

import br.com.dormerix.zonaazul.model.TaxOrderRequest;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class CheckoutRequestEvent {
    public String orderType;
    public TaxOrderRequest body;

    public CheckoutRequestEvent(String orderType, TaxOrderRequest body) {
        this.orderType = orderType;
        this.body = body;
    }
}
