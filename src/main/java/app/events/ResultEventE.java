package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventE extends BaseEvent {
    public ResultEventE(Object source, int userFeedback) {
        super(source, userFeedback);
    }
}
