/*
 * BaseEvent with a holder and a state; its purchase field starts null and is left for the poster
 * to set after construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.PurchaseToCancel;

import app.ui.style.BaseEvent;

public final class PurchaseCancelEvent extends BaseEvent {
    public PurchaseToCancel purchase;

    public PurchaseCancelEvent(Object holder,int state) {
        super(holder,state);
    }
}
