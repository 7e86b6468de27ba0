/*
 * The list is raw, so its element type is not checked here; it is stored as given, possibly null.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Event for a TicketDetailRequest that always passes kind 2 and carries the returned list.
 */
public final class TicketDetailLoadedEvent extends BaseEvent {
    public final List items;

    /**
     * Typed to TicketDetailRequest, so only that request can be the source.
     */
    public TicketDetailLoadedEvent(TicketDetailRequest request, List items) {
        super(request, 2);
        this.items = items;
    }
}
