/*
 * Mutable bundle of six checkout values, all set by the constructor in parameter order and left
 * public and reassignable. The request and the params map are stored by reference, so later
 * changes made by the caller show through here.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class CheckoutTag {
    public String service;
    public VehicleDebitRequest request;
    public String paymentType;
    public String paymentId;
    public java.util.Map<String, Object> params;
    public String options;

    public CheckoutTag(String service, VehicleDebitRequest request, String paymentType, String paymentId, java.util.Map<String, Object> params, String options) {
        this.service = service;
        this.request = request;
        this.paymentType = paymentType;
        this.paymentId = paymentId;
        this.params = params;
        this.options = options;
    }
}
