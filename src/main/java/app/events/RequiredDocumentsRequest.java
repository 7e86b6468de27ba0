/*
 * Passes a TicketsRequestBody to its handler in one final field set by the constructor.
 */
package app.events;

import br.com.dormerix.zonaazul.model.TicketsRequestBody;

/**
 * Immutable wrapper around a tickets request body.
 */
public final class RequiredDocumentsRequest {
    public final TicketsRequestBody body;

    public RequiredDocumentsRequest(TicketsRequestBody body) {
        this.body = body;
    }
}
