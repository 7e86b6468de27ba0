package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventD extends AbstractConfigurator {
    public ResultEventD(Object op, int state) {
        super(op, state);
    }
}
