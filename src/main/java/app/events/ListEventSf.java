/*
 * Forwards both arguments to BaseEvent; its raw List field starts null.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListEventSf extends BaseEvent {

    public List items;

    public ListEventSf(Object obj, int i) {
        super(obj, i);
    }
}
