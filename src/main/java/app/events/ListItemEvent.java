/*
 * BaseEvent subclass with no state of its own; both constructor arguments pass straight through.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class ListItemEvent extends BaseEvent {

    public ListItemEvent(Object userEvent, int status) {
        super(userEvent, status);
    }

}
