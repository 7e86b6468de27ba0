/*
 * Pairs an IdAndLabelRequest, passed to BaseEvent with the constant 2, with an Order held in a
 * final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Order;

public final class BoletoSuccess extends BaseEvent {

    public final Order order;

    public BoletoSuccess(IdAndLabelRequest idAndLabelRequest, Order order) {
        super(idAndLabelRequest, 2);
        this.order = order;
    }
}
