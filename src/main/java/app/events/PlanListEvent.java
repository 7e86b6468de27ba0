/*
 * Event that carries an untyped List of items for a request and passes BaseEvent the key 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class PlanListEvent extends BaseEvent {
    public final List items;

    public PlanListEvent(Object request, List items) {
        super(request, 2);
        this.items = items;
    }
}
