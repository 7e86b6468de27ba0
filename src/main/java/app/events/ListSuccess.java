/*
 * Event built from a TextRequest that carries a raw List of items, with the fixed value 2 passed
 * to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListSuccess extends BaseEvent {
    public final List items;

    public ListSuccess(TextRequest request, List items) {
        super(request, 2);
        this.items = items;
    }
}
