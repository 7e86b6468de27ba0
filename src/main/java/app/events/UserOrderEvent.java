/*
 * Uses the one-argument BaseEvent constructor, so unlike most result events here it passes no
 * state code; the order is kept final.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

/**
 * Success event for the request, with the body the server sent.
 */
public final class UserOrderEvent extends BaseEvent {

    public final Order result;

    public UserOrderEvent(Object request, Order result) {
        super(request);
        this.result = result;
    }
}
