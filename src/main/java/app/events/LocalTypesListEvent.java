/*
 * Result event carrying a raw results list for a MarkerFinal request.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Result event carrying the results for a MarkerFinal request; the type is always 2.
 */
final public class LocalTypesListEvent extends BaseEvent {

    public final List results;

    /**
     * The parameter type restricts the request to MarkerFinal; BaseEvent always gets 2.
     */
    public LocalTypesListEvent(MarkerFinal markerFinal,
                      List results) {
        super(markerFinal, 2);
        this.results = results;
    }
}
