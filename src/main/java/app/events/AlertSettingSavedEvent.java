/*
 * Unlike the list result events, this event's type is chosen by the caller rather than fixed.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Event that passes its source and type straight to the base class.
 */
public final class AlertSettingSavedEvent extends BaseEvent {
    public AlertSettingSavedEvent(Object source, int type) {
        super(source, type);
    }
}
