/*
 * Result event whose list of items is assigned after construction.
 */
package app.events;

import java.util.List;

import app.ui.style.BaseEvent;

public final class ListResultEvent extends BaseEvent {
    public ListResultEvent(final Object source, final int type) {
        super(source, type);
    }
    /**
     * Raw List, null until assigned.
     */
    public List items;
}
