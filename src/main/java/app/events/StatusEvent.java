/*
 * BaseEvent subclass that forwards a caller-chosen listener object and event code.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class StatusEvent extends BaseEvent {

    public StatusEvent(Object listener, int event) {
        super(listener, event);
    }
}
