/*
 * Carries a PaymentChallenge and a retry flag stored as given, with the IdAndNameHolder and the
 * constant 2 passed to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentChallenge;

public final class PaymentChallengeEvent extends BaseEvent {

    public final PaymentChallenge challenge;
    public final boolean retry;

    public PaymentChallengeEvent(IdAndNameHolder idAndNameHolder, PaymentChallenge paymentChallenge, boolean z) {
        super(idAndNameHolder, 2);
        this.challenge = paymentChallenge;
        this.retry = z;
    }
}
