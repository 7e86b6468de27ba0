package app.events;

import app.ui.style.BaseEvent;

/**
 * Event whose payload and integer key are passed through to BaseEvent unchanged.
 */
public final class ResultEvent extends BaseEvent {
    public ResultEvent(Object payload, int key) {
        super(payload, key);
    }
}
