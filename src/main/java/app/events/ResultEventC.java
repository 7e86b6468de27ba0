/*
 * Adds nothing; op and state go unchanged to the BaseEvent constructor.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class ResultEventC extends BaseEvent {
    public ResultEventC(Object op, int state) {
        super(op, state);
    }
}
