/*
 * Pairs a MaintenanceItem with the IdentifierPair it was created for, passing that pair and 2 to
 * BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.MaintenanceItem;

public final class MaintenanceItemEvent extends BaseEvent {

    public final MaintenanceItem item;

    public MaintenanceItemEvent(IdentifierPair identifierPair, MaintenanceItem item) {
        super(identifierPair, 2);
        this.item = item;
    }
}
