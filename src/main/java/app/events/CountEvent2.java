package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event that passes its source and type straight to the base class.
 */
public final class CountEvent2 extends AbstractConfigurator {
    public CountEvent2(Object source, int type) {
        super(source, type);
    }
}
