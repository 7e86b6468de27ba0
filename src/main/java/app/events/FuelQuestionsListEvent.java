/*
 * Keeps the Code request as the source. The list is raw, so readers must cast its items.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Carries the list loaded for a Code request, state 2.
 */
public final class FuelQuestionsListEvent extends BaseEvent {
    /**
     * Holds the caller's list reference directly.
     */
    public final List list;
    public FuelQuestionsListEvent(Code action, List list) {
        super(action, 2);
        this.list = list;
    }
}
