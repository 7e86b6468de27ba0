package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event whose payload and integer key are passed through to AbstractConfigurator unchanged.
 */
public final class ProgressEvent extends AbstractConfigurator {
    public ProgressEvent(Object payload, int key) {
        super(payload, key);
    }
}
