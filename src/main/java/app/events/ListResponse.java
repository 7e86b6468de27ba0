/*
 * Event carrying a raw List, tagged with a BookingLocalRequest, whose BaseEvent type is fixed at
 * 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListResponse extends BaseEvent {

    public final List items;

    public ListResponse(BookingLocalRequest tag, List items) {
        super(tag, 2);
        this.items = items;
    }

}
