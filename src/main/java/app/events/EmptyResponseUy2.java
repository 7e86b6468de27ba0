package app.events;

import app.ui.style.BaseEvent;

/**
 * Carries only the tag and the caller-chosen type; it holds no payload.
 */
public final class EmptyResponseUy2 extends BaseEvent {

    public EmptyResponseUy2(Object tag, int type) {
        super(tag, type);
    }

}
