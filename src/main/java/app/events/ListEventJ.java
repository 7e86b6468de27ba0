/*
 * Event with a raw, mutable methods List that stays null until assigned after construction.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListEventJ extends BaseEvent {
    public List methods;

    public ListEventJ(Object source, int type) {
        super(source, type);
    }
}
