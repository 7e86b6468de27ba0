/*
 * A BaseEvent subclass whose only content is its type; both arguments reach the base constructor
 * unchanged.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class AccountDeletedEvent extends BaseEvent {
    public AccountDeletedEvent(Object source, int userFeedback) {
        super(source, userFeedback);
    }
}
