/*
 * Request event that wraps a tickets request body, fixed at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.TicketsRequestBody;

final public class TicketsRequestHolder {

    public final TicketsRequestBody body;

    public TicketsRequestHolder(TicketsRequestBody body) {
        this.body = body;
    }
}
