/*
 * Passes the PlateData and the constant 2 to BaseEvent and keeps a raw List in a final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListEventSs extends BaseEvent {

    public final List items;

    public ListEventSs(PlateData plateData, List list) {
        super(plateData, 2);
        this.items = list;
    }
}
