/*
 * Plain event wrapping a fine appeal order body; it has no source or type.
 */
package app.events;

import br.com.dormerix.zonaazul.model.FineAppealOrderBody;

public final class FineAppealOrderEvent {
    public final FineAppealOrderBody body;

    public FineAppealOrderEvent(final FineAppealOrderBody body) {
        this.body = body;
    }
}
