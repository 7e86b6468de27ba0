/*
 * Plain event wrapping a wallet order request, without a BaseEvent source or type.
 */
package app.events;

import br.com.dormerix.zonaazul.model.WalletOrderRequest;

public final class WalletOrderEvent {
    public final WalletOrderRequest request;

    public WalletOrderEvent(final WalletOrderRequest request) {
        this.request = request;
    }
}
