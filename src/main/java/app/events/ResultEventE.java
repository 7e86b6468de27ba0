package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventE extends AbstractConfigurator {
    public ResultEventE(Object source, int userFeedback) {
        super(source, userFeedback);
    }
}
