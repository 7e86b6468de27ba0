/*
 * Success event with no payload; the caller supplies both the source holder and the number passed
 * to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event with no payload beyond its holder and method id.
 */
public final class ChargebackInvoiceResent extends BaseEvent {
    public ChargebackInvoiceResent(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
