/*
 * Success event with no payload; the caller chooses the int forwarded to BaseEvent with the
 * request.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event for the request; it carries no body.
 */
public final class CountRequestSuccess extends BaseEvent {

    public CountRequestSuccess(Object request, int mask) {
        super(request, mask);
    }
}
