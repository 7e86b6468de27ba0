/*
 * Carries a raw, unchecked List together with the TicketsRequestHolder it was created for.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ItemListEvent extends BaseEvent {

    public final List items;

    public ItemListEvent(TicketsRequestHolder ticketsRequestHolder, List list) {
        super(ticketsRequestHolder, 2);
        this.items = list;
    }
}
