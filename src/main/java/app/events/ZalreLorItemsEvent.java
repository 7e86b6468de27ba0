/*
 * BaseEvent that carries a list of tags for a suspensions request, always built with state 2.
 */
package app.events;

import java.util.List;

import app.ui.style.BaseEvent;

public final class ZalreLorItemsEvent extends BaseEvent {
    public final List tags;

    public ZalreLorItemsEvent(SuspensionsRequest holder,List tags) {
        super(holder,2);
        this.tags=tags;
    }
}
