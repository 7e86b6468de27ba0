package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event that only forwards a value and a request code to AbstractConfigurator.
 */
public final class RequestCodeEvent extends AbstractConfigurator {
    public RequestCodeEvent(Object value, int requestCode) {
        super(value, requestCode);
    }
}
