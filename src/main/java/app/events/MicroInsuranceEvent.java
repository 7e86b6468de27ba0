/*
 * Success event carrying the CompleteActivation returned after a micro-insurance change, built
 * with the one-argument BaseEvent constructor, so no mask is given.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.CompleteActivation;

/**
 * Success event of the activation's micro-insurance change (MicroInsuranceRequest): the activation the server sent back.
 */
public final class MicroInsuranceEvent extends BaseEvent {

    public final CompleteActivation activation;

    public MicroInsuranceEvent(Object request, CompleteActivation activation) {
        super(request);
        this.activation = activation;
    }
}
