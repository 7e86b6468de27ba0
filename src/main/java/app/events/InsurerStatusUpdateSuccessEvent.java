/*
 * Success event for the status update, payload-free, with the second BaseEvent argument fixed at
 * 2.
 */
package app.events;

import app.ui.style.BaseEvent;

/** An insurance quote status update (InsurerStatusUpdateRequest) succeeded. */
public final class InsurerStatusUpdateSuccessEvent extends BaseEvent {
    public InsurerStatusUpdateSuccessEvent(Object request) {
        super(request, 2);
    }
}
