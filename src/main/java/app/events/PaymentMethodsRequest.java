/*
 * Event that carries one token string, fixed at construction.
 */
package app.events;

public final class PaymentMethodsRequest {
    public final String token;

    public PaymentMethodsRequest(String token) {
        this.token = token;
    }
}
