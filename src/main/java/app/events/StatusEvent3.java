package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event whose payload and integer key are passed through to AbstractConfigurator unchanged.
 */
public final class StatusEvent3 extends AbstractConfigurator {
    public StatusEvent3(Object payload, int key) {
        super(payload, key);
    }
}
