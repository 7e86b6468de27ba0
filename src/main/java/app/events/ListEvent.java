/*
 * BaseEvent from a DisputeReasonsRequest owner with constant 2, holding a raw List with unchecked
 * elements.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListEvent extends BaseEvent {

    @SuppressWarnings("rawtypes")
    public final List items;

    @SuppressWarnings("rawtypes")
    public ListEvent(DisputeReasonsRequest owner, List items) {
        super(owner, 2);
        this.items = items;
    }
}
