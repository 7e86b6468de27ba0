package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event that passes its source and type straight to the base class.
 */
public final class CodeEventB extends AbstractConfigurator {
    public CodeEventB(Object source, int type) {
        super(source, type);
    }
}
