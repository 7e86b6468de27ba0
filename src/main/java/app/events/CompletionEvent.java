package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event whose payload and integer key are passed through to AbstractConfigurator unchanged.
 */
public final class CompletionEvent extends AbstractConfigurator {
    public CompletionEvent(Object payload, int key) {
        super(payload, key);
    }
}
