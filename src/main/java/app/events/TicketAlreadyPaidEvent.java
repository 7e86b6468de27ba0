/*
 * Success event whose source is the CheckoutRequest with code 2 in BaseEvent; it keeps the
 * returned ParkingOrder final for subscribers.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ParkingOrder;

/**
 * Result event pairing a CheckoutRequest with the ParkingOrder it produced, state 2.
 */
public final class TicketAlreadyPaidEvent extends BaseEvent {
    public final ParkingOrder order;
    public TicketAlreadyPaidEvent(CheckoutRequest source, ParkingOrder action) {
        super(source, 2);
        this.order = action;
    }
}
