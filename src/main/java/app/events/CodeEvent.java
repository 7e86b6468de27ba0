package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event that passes its source and type straight to the base class.
 */
public final class CodeEvent extends AbstractConfigurator {
    public CodeEvent(Object source, int type) {
        super(source, type);
    }
}
