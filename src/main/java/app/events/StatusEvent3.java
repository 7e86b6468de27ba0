package app.events;

import app.ui.style.BaseEvent;

/**
 * Event whose payload and integer key are passed through to BaseEvent unchanged.
 */
public final class StatusEvent3 extends BaseEvent {
    public StatusEvent3(Object payload, int key) {
        super(payload, key);
    }
}
