/*
 * BaseEvent subclass whose raw, mutable list field is not set by the constructor and stays null
 * until assigned.
 */
package app.events;

import app.ui.style.BaseEvent;

import java.util.List;

public final class ListHolderEvent extends BaseEvent {

    public List list;

    public ListHolderEvent(Object runnable, int lastChange) {
        super(runnable, lastChange);
    }

}
