/*
 * Its own class lets subscribers receive this event by type; the value and request code stay in
 * BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Event that only forwards a value and a request code to BaseEvent.
 */
public final class UserLoggedOutEvent extends BaseEvent {
    public UserLoggedOutEvent(Object value, int requestCode) {
        super(value, requestCode);
    }
}
