/*
 * Request event that wraps a transaction dispute body; ZalreLorEvent uses it as its source.
 */
package app.events;

import br.com.dormerix.zonaazul.model.TransactionDisputeBody;

public final class DisputeRequest {
    public final TransactionDisputeBody body;

    public DisputeRequest(TransactionDisputeBody transactionDisputeBody) {
        this.body = transactionDisputeBody;
    }
}
