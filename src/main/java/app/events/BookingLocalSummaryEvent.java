/*
 * Result event that only a LocalSummaryRequest can source; the constructor passes 2 to BaseEvent
 * and keeps the entries list uncopied.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the entries for a LocalSummaryRequest; the type is always 2.
 */
public final class BookingLocalSummaryEvent extends BaseEvent {
    public final List entries;

    public BookingLocalSummaryEvent(LocalSummaryRequest localSummaryRequest, List list) {
        super(localSummaryRequest, 2);
        this.entries = list;
    }
}
