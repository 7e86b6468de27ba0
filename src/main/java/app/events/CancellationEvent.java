/*
 * Result event that carries a CancellationStatus and takes a CancellationHolder as its owner.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationStatus;

public final class CancellationEvent extends BaseEvent {

    public final CancellationStatus cancellationStatus;

    public CancellationEvent(CancellationHolder owner, CancellationStatus cancellationStatus) {
        // Code 2 is the same value the other owner-typed result events in this package pass to
        // BaseEvent.
        super(owner, 2);
        this.cancellationStatus = cancellationStatus;
    }

}
