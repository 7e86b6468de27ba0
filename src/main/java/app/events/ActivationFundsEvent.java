package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.ActivationFunds;

/**
 * Funds result for a BalanceRequest, built with the fixed value 2 in the base class.
 */
public final class ActivationFundsEvent extends AbstractConfigurator {

    public final ActivationFunds funds;

    public ActivationFundsEvent(BalanceRequest event, ActivationFunds activationFunds) {
        super(event, 2);
        this.funds = activationFunds;
    }

}
