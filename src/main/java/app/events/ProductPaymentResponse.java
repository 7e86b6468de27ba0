/*
 * Keeps the request in BaseEvent through its one-argument constructor and the typed reply in
 * result, which is null when the body was null.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ProductAndPaymentTypeResult;

import app.ui.style.BaseEvent;

/**
 * Success event for the request, with the body the server sent.
 */
public final class ProductPaymentResponse extends BaseEvent {

    public final ProductAndPaymentTypeResult result;

    public ProductPaymentResponse(Object request, ProductAndPaymentTypeResult result) {
        super(request);
        this.result = result;
    }
}
