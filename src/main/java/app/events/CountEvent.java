package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event carrying a listener and an arbitrary event code.
 */
public final class CountEvent extends AbstractConfigurator {

    public CountEvent(Object listener, int event) {
        super(listener, event);
    }
}
