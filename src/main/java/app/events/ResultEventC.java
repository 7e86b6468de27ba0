package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventC extends AbstractConfigurator {
    public ResultEventC(Object op, int state) {
        super(op, state);
    }
}
