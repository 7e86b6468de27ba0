/*
 * WalletOrderEventHandler passes this id unchanged to resendOrderInvoice.
 */
package app.events;

/**
 * Immutable event holding one boxed id, which may be null.
 */
public final class WalletOrderInvoiceResendRequest {
    public final Long id;

    public WalletOrderInvoiceResendRequest(Long id) {
        this.id = id;
    }
}
