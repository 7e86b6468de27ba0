package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Status event with only holder and state to report.
 */
public final class LoadEvent extends AbstractConfigurator {
    public LoadEvent(Object holder, int state) {
        super(holder, state);
    }
}
