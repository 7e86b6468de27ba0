/*
 * Forwards both arguments to BaseEvent unchanged; subscribers match on the type itself.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event for the request; it carries no body.
 */
public final class ActionResultEvent extends BaseEvent {

    public ActionResultEvent(Object request, int mask) {
        super(request, mask);
    }
}
