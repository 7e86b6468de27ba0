/*
 * Pairs the FingerprintValidateRequest that asked with the returned PaymentMethodStatus, and
 * passes 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethodStatus;

/**
 * Result of a FingerprintValidateRequest carrying the returned payment method status, state 2.
 */
public final class FingerprintValidationEvent extends BaseEvent {
    /**
     * Stored as given, with no null check.
     */
    public final PaymentMethodStatus status;
    public FingerprintValidationEvent(FingerprintValidateRequest source, PaymentMethodStatus status) {
        super(source, 2);
        this.status = status;
    }
}
