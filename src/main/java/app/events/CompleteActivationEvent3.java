package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.CompleteActivation;

/**
 * Result of an IdEventC request carrying the CompleteActivation, state 2.
 */
public final class CompleteActivationEvent3 extends BaseEvent {
    public final CompleteActivation activation;
    public CompleteActivationEvent3(IdEventC source, CompleteActivation action) {
        super(source, 2);
        this.activation = action;
    }
}
