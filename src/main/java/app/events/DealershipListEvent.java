/*
 * Result event pairing a BusinessCardRequest with its raw list. Readers must cast each item.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Carries the list loaded for a BusinessCardRequest, state 2.
 */
public final class DealershipListEvent extends BaseEvent {
    /**
     * The caller's reference is kept as is, without a copy.
     */
    public final List list;
    public DealershipListEvent(BusinessCardRequest source, List items) {
        super(source, 2);
        this.list = items;
    }
}
