package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventH extends AbstractConfigurator {
    public ResultEventH(Object source, int feedback) {
        super(source, feedback);
    }
}
