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
    public Object params;
    public String options;
}
