/*
 * Result event that only a CoordinatesHolder can source; it passes 2 to BaseEvent and exposes the
 * list through a final field whose contents can still change.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Event carrying a list produced for a CoordinatesHolder; the holder is stored with key 2.
 */
public final class CitiesByLocationEvent extends BaseEvent {
    public final List items;

    /**
     * The list is stored as given, with no copy, so later changes by the caller show through.
     */
    public CitiesByLocationEvent(CoordinatesHolder holder, List items) {
        super(holder, 2);
        this.items = items;
    }
}
