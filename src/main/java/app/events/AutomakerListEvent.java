/*
 * The base receives the context and 2; list is stored by reference and may hold any element type.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Carries the list loaded for a MagazineListContext, state 2.
 */
public final class AutomakerListEvent extends BaseEvent {
    public final List list;
    public AutomakerListEvent(MagazineListContext source, List list) {
        super(source, 2);
        this.list = list;
    }
}
