/*
 * Result event carrying the insurer list for an InsurersListRequest; BaseEvent always receives 2.
 */
package app.events;

import java.util.List;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Insurer;

/** Result of the insurer list call (InsurerApi.listInsurers, posted for an InsurersListRequest request). */
public final class InsurersListEvent extends BaseEvent {
    /**
     * Stored as passed, so the list may be null or empty.
     */
    public final List<Insurer> items;

    public InsurersListEvent(InsurersListRequest request, List<Insurer> items) {
        super(request, 2);
        this.items = items;
    }
}
