/*
 * Carries a completed activation to subscribers, paired with the extension payment request it was
 * built for; BaseEvent receives that request and 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.CompleteActivation;

public final class ActivationCompletedEvent extends BaseEvent {

    public final CompleteActivation activation;

    public ActivationCompletedEvent(ExtensionPaymentRequest extensionPaymentRequest, CompleteActivation completeActivation) {
        super(extensionPaymentRequest, 2);
        this.activation = completeActivation;
    }
}
