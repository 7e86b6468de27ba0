package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event that only forwards a value and a request code.
 */
public final class RequestCodeEventC extends AbstractConfigurator {
    public RequestCodeEventC(Object value, int requestCode) {
        super(value, requestCode);
    }
}
