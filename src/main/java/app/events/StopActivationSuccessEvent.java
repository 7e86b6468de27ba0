/*
 * Success event of a stop activation: the StopActivationRequest becomes the BaseEvent source with
 * the fixed code 2, and the returned CompleteActivation is kept final.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.CompleteActivation;

/**
 * Result of a StopActivationRequest carrying the CompleteActivation, state 2.
 */
public final class StopActivationSuccessEvent extends BaseEvent {
    public final CompleteActivation activation;
    /**
     * Typed to StopActivationRequest, so only that request can be its source.
     */
    public StopActivationSuccessEvent(StopActivationRequest source, CompleteActivation action) {
        super(source, 2);
        this.activation = action;
    }
}
