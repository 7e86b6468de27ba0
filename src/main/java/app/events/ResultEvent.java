package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Event whose payload and integer key are passed through to AbstractConfigurator unchanged.
 */
public final class ResultEvent extends AbstractConfigurator {
    public ResultEvent(Object payload, int key) {
        super(payload, key);
    }
}
