package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event that only forwards a value and a request code to AbstractConfigurator.
 */
public final class RequestCodeEventB extends AbstractConfigurator {
    public RequestCodeEventB(Object value, int requestCode) {
        super(value, requestCode);
    }
}
