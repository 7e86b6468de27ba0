package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the records for a StringPairEvent2; the type is always 2.
 */
public final class ListEventC2 extends BaseEvent {
    public final List records;

    public ListEventC2(StringPairEvent2 stringPairEvent2, List list) {
        super(stringPairEvent2, 2);
        this.records = list;
    }
}
