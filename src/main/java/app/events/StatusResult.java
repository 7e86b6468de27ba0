/*
 * Minimal BaseEvent subclass; the constructor only forwards its two arguments.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class StatusResult extends BaseEvent {

    public StatusResult(Object userEvent, int status) {
        super(userEvent, status);
    }

}
