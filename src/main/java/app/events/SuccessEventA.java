package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event with no payload beyond its holder and method id.
 */
public final class SuccessEventA extends BaseEvent {
    public SuccessEventA(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
