/*
 * Holds a primitive contract id and a CancellationReason together; the id can't be null, while the
 * reason is stored as given.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason;

public final class CancellationHolder  {
    public final long contractId;
    public final CancellationReason reason;
    public CancellationHolder(long contractId, CancellationReason cancellationReason) {
        this.contractId = contractId;
        this.reason = cancellationReason;
    }
}
