/*
 * WalletOrderEventHandler passes this id straight to getOrder.
 */
package app.events;

/**
 * Carries one id; it is a boxed Long, so it may be null.
 */
public final class WalletOrderFetchRequest {

    public final Long id;

    public WalletOrderFetchRequest(Long id) {
        this.id = id;
    }

}
