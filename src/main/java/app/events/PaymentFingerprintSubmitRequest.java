/*
 * userId is a primitive long and cannot be null, unlike token and body, which are stored as given.
 * All three are final once the object is built.
 */
package app.events;

import br.com.dormerix.zonaazul.model.PaymentFingerprintBody;

/**
 * Event carrying the order id (userId), the category (token) and a fingerprint body for
 * payment/3ds/{orderId}/{category}/fingerprint, all fixed when it is built.
 */
public final class PaymentFingerprintSubmitRequest {

    public final long userId;
    public final String token;
    public final PaymentFingerprintBody body;

    public PaymentFingerprintSubmitRequest(long userId, String token, PaymentFingerprintBody body) {
        this.userId = userId;
        this.token = token;
        this.body = body;
    }
}
