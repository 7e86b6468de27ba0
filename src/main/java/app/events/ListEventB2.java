package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the entries for a CodeEvent5; the type is always 2.
 */
public final class ListEventB2 extends BaseEvent {
    public final List entries;

    public ListEventB2(CodeEvent5 codeEvent5, List list) {
        super(codeEvent5, 2);
        this.entries = list;
    }
}
