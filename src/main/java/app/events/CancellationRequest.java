/*
 * Immutable pair of a Long id and a CancellationReason, both stored exactly as given, nulls
 * included.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason;

public final class CancellationRequest {

    public final Long id;
    public final CancellationReason reason;

    public CancellationRequest(Long l, CancellationReason cancellationReason) {
        this.id = l;
        this.reason = cancellationReason;
    }
}
