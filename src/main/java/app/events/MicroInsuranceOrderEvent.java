/*
 * Result event carrying the Order created for a MicroInsuranceOrderCreateRequest; the typed
 * parameter rejects other requests, and no mask reaches BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * The micro insurance order created for a MicroInsuranceOrderCreateRequest (MicroInsuranceApi.createOrder).
 */
public final class MicroInsuranceOrderEvent extends BaseEvent {
    public final Order order;

    public MicroInsuranceOrderEvent(MicroInsuranceOrderCreateRequest request, Order order) {
        super(request);
        this.order = order;
    }
}
