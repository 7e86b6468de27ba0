/*
 * Wraps one InboxReceiveBody in a final field, storing the reference as passed.
 */
package app.events;

import br.com.dormerix.zonaazul.model.InboxReceiveBody;

public final class InboxReceiveHolder {
    public final InboxReceiveBody body;

    public InboxReceiveHolder(InboxReceiveBody inboxReceiveBody) {
        this.body = inboxReceiveBody;
    }
}
