/*
 * rows is a raw List kept by reference, so its element type and any later changes depend on the
 * caller.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the rows for an EmptyMarker; the type is always 2.
 */
final public class AlertSettingListEvent extends BaseEvent {

    public final List rows;

    public AlertSettingListEvent(EmptyMarker emptyMarker,
                      List rows) {
        super(emptyMarker, 2);
        this.rows = rows;
    }
}
