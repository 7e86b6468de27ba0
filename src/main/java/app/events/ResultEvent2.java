package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event with no payload beyond its source and type.
 */
public final class ResultEvent2 extends BaseEvent {
    public ResultEvent2(final Object source, final int type) {
        super(source, type);
    }
}
