package app.events;

import app.ui.style.BaseEvent;

/**
 * Event that only forwards a value and a request code.
 */
public final class RequestCodeEventD extends BaseEvent {
    public RequestCodeEventD(Object value, int requestCode) {
        super(value, requestCode);
    }
}
