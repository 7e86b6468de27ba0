package app.events;

import br.com.dormerix.zonaazul.model.TicketsRequestBody;

/**
 * Immutable wrapper around a tickets request body.
 */
public final class TicketsRequestHolderB {
    public final TicketsRequestBody body;

    public TicketsRequestHolderB(TicketsRequestBody body) {
        this.body = body;
    }
}
