package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event for the request, with the body the server sent.
 */
public final class ParcelIntegerWriter extends BaseEvent {

    public final Object selectedDay;

    public ParcelIntegerWriter(Object request, Object selectedDay) {
        super(request);
        this.selectedDay = selectedDay;
    }
}
