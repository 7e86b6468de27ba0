/*
 * Success event for the status change; it has no payload and always passes 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

/** An insurance quote status change (InsurerStatusChangeRequest) succeeded. */
public final class InsurerStatusChangeSuccessEvent extends BaseEvent {
    public InsurerStatusChangeSuccessEvent(Object request) {
        super(request, 2);
    }
}
