/*
 * Pairs an ActivationFunds value with a BalanceRequest, passing that request and the fixed value 2
 * to BaseEvent; the funds are stored as given.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ActivationFunds;

public final class ActivationFundsEvent extends BaseEvent {

    public final ActivationFunds funds;

    public ActivationFundsEvent(BalanceRequest event, ActivationFunds activationFunds) {
        super(event, 2);
        this.funds = activationFunds;
    }

}
