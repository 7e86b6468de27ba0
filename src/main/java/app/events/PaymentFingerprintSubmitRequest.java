package app.events;

import br.com.dormerix.zonaazul.model.PaymentFingerprintBody;

/**
 * Event carrying a user id, a token and a fingerprint body, all fixed when it is built.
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
