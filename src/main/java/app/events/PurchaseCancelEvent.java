package app.events;

import br.com.dormerix.zonaazul.model.PurchaseToCancel;

import app.ui.style.AbstractConfigurator;

/**
 * purchase is set after construction and may be null.
 */
public final class PurchaseCancelEvent extends AbstractConfigurator {
    public PurchaseToCancel purchase;

    public PurchaseCancelEvent(Object holder,int state) {
        super(holder,state);
    }
}
