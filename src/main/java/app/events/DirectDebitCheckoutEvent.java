/*
 * BaseEvent whose checkout field stays mutable and is left null by the constructor, while tag and
 * id pass straight through.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.DirectDebitCheckout;

public final class DirectDebitCheckoutEvent extends BaseEvent {
    public DirectDebitCheckout checkout;

    public DirectDebitCheckoutEvent(Object tag, int id) {
        super(tag, id);
    }
}
