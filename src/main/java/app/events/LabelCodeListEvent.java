/*
 * Success event whose request and mask pass to BaseEvent.
 */
package app.events;

import java.util.List;

import app.ui.style.BaseEvent;

/**
 * Success event of the LabelCodePair list request (ProductCallback default kind); the items are set after construction.
 */
public final class LabelCodeListEvent extends BaseEvent {

    /**
     * Raw List, so elements are unchecked; it stays null until the poster sets it.
     */
    @SuppressWarnings("rawtypes")
    public List items;

    public LabelCodeListEvent(Object request, int mask) {
        super(request, mask);
    }
}
