/*
 * Carries a PaymentFingerprint answering a ValueTextEvent source, plus a remember flag copied
 * unchanged from the constructor; the source and 2 go to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentFingerprint;

public final class PaymentFingerprintEvent extends BaseEvent {
    public final PaymentFingerprint fingerprint;
    public final boolean remember;
    public PaymentFingerprintEvent(ValueTextEvent source, PaymentFingerprint fingerprint, boolean remember) {
        super(source, 2);
        this.fingerprint = fingerprint;
        this.remember = remember;
    }
}
