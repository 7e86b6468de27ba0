/*
 * Event with a raw, mutable options List that stays null until assigned after construction.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListEventF extends BaseEvent {
    public List options;

    public ListEventF(Object source, int type) {
        super(source, type);
    }
}
