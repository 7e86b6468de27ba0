/*
 * The originating request is the base source, so subscribers can tell which list request the items
 * answer; items is stored by reference.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.booking.Booked;
import java.util.List;

/**
 * Result event carrying items for the originating request, with command code 2.
 */
public final class BookedListEvent extends BaseEvent {

    public final List<Booked> items;

    public BookedListEvent(BookedListRequestEvent owner, List<Booked> items) {
        super(owner, 2);
        this.items = items;
    }

}
