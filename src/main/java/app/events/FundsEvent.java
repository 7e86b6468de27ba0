/*
 * Result event that carries an OrderFundsAvailable value, takes a BalanceRequestToken as its owner
 * and passes code 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.OrderFundsAvailable;

public final class FundsEvent extends BaseEvent {

    public final OrderFundsAvailable fundsAvailable;

    public FundsEvent(BalanceRequestToken owner, OrderFundsAvailable fundsAvailable) {
        super(owner, 2);

        this.fundsAvailable = fundsAvailable;
    }

}
