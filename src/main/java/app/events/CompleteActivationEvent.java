/*
 * Event whose BaseEvent owner is an ActivationCreateEvent, passed with constant 2, carrying a
 * CompleteActivation in a final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.CompleteActivation;

public final class CompleteActivationEvent extends BaseEvent {
    public final CompleteActivation completeActivation;

    public CompleteActivationEvent(ActivationCreateEvent owner, CompleteActivation completeActivation) {
        super(owner, 2);
        this.completeActivation = completeActivation;
    }
}
