package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying items for the originating request, with command code 2.
 */
public final class ListEvent5 extends BaseEvent {

    public final List items;

    public ListEvent5(EmptyMarkerV1 owner, List items) {
        super(owner, 2);
        this.items = items;
    }

}
