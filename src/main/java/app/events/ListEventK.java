package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the days for a MonthlyGaragesRequest; the type is always 2.
 */
final public class ListEventK extends BaseEvent {

    public final List days;

    public ListEventK(MonthlyGaragesRequest monthlyGaragesRequest,
                      List list) {
        super(monthlyGaragesRequest, 2);
        this.days = list;
    }
}
