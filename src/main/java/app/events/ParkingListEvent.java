/*
 * Result event carrying a raw list of items; its source is a TokenEvent and its type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ParkingListEvent extends BaseEvent {
    public final List items;

    public ParkingListEvent(TokenEvent tokenEvent, List list) {
        super(tokenEvent, 2);
        this.items = list;
    }
}
