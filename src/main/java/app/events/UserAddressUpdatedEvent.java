/*
 * Result type whose only data, the op source and the state, lives in BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class UserAddressUpdatedEvent extends BaseEvent {
    public UserAddressUpdatedEvent(Object op, int state) {
        super(op, state);
    }
}
