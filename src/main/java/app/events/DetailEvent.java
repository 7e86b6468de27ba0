/*
 * Thin BaseEvent subclass forwarding its source event and status without adding state.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class DetailEvent extends BaseEvent {

    public DetailEvent(Object event, int status) {
        super(event, status);
    }

}
