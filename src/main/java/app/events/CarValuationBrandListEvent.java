/*
 * Result event that only a ValueRequest can source; it passes 2 to BaseEvent and keeps the raw
 * list uncopied.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Carries the list loaded for a ValueRequest, state 2.
 */
public final class CarValuationBrandListEvent extends BaseEvent {
    public final List list;
    public CarValuationBrandListEvent(ValueRequest source, List list) {
        super(source, 2);
        this.list = list;
    }
}
