/*
 * BaseEvent that carries an untyped, mutable list of items along with the request it answers.
 */
package app.events;

import java.util.List;

import app.ui.style.BaseEvent;

public final class ItemsListEvent extends BaseEvent {
    public List items;

    public ItemsListEvent(Object request, List items) {
        super(request);
        this.items = items;
    }
}
