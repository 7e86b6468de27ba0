package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * The data and flags are passed unchanged to the superclass.
 */
public final class InvoiceEvent extends AbstractConfigurator {
    public InvoiceEvent(Object data, int flags) {
        super(data, flags);
    }
}
