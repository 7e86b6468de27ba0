package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event that only forwards a value and a request code.
 */
public final class RequestCodeEventD extends AbstractConfigurator {
    public RequestCodeEventD(Object value, int requestCode) {
        super(value, requestCode);
    }
}
