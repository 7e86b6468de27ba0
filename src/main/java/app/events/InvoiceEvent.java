/*
 * BaseEvent subclass adding no fields; data and flags pass straight through.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class InvoiceEvent extends BaseEvent {
    public InvoiceEvent(Object data, int flags) {
        super(data, flags);
    }
}
