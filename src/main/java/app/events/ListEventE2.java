/*
 * Event with a raw, mutable List of values that stays null until assigned after construction.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListEventE2 extends BaseEvent {
    public List values;

    public ListEventE2(Object source, int type) {
        super(source, type);
    }
}
