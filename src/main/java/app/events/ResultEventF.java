package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventF extends BaseEvent {
    public ResultEventF(Object source, int userFeedback) {
        super(source, userFeedback);
    }
}
