/*
 * Event built from a ValueEvent that carries a raw List, with 2 passed as BaseEvent's second
 * argument.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListLoaded extends BaseEvent {
    public final List items;

    public ListLoaded(ValueEvent event, List items) {
        super(event, 2);
        this.items = items;
    }
}
