package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventF extends AbstractConfigurator {
    public ResultEventF(Object source, int userFeedback) {
        super(source, userFeedback);
    }
}
