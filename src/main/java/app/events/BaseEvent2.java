package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Abstract base that always calls the single-argument base constructor with 0.
 */
public abstract class BaseEvent2 extends AbstractConfigurator {

    protected BaseEvent2() {
        super(0);
    }

}
