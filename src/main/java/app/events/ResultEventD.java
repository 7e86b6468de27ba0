package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventD extends BaseEvent {
    public ResultEventD(Object op, int state) {
        super(op, state);
    }
}
