/*
 * Thin BaseEvent subclass that forwards any listener object and event code.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class CountEvent extends BaseEvent {

    public CountEvent(Object listener, int event) {
        super(listener, event);
    }
}
