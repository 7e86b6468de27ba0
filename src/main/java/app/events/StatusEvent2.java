package app.events;

import app.ui.style.BaseEvent;

/**
 * Event that passes its source and type straight to the base class.
 */
public final class StatusEvent2 extends BaseEvent {
    public StatusEvent2(Object source, int type) {
        super(source, type);
    }
}
