/*
 * Success event with no payload; BaseEvent always receives the fixed second argument 2.
 */
package app.events;

import app.ui.style.BaseEvent;

/** The request-BPO call (InsurerApi.requestBpoQuote) succeeded; it has no body. */
public final class InsurerBpoSuccessEvent extends BaseEvent {
    public InsurerBpoSuccessEvent(Object request) {
        super(request, 2);
    }
}
