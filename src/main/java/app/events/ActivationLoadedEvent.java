/*
 * Because the base value is fixed, the only thing that varies between instances is the activation,
 * which is a final reference set once in the constructor.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.CompleteActivation;

/**
 * Complete activation result. It is tied to the TimeValue sent in getActivation and passes the
 * value 2 to the base class.
 */
public final class ActivationLoadedEvent extends BaseEvent {

    public final CompleteActivation activation;

    public ActivationLoadedEvent(TimeValue timeValue, CompleteActivation completeActivation) {
        super(timeValue, 2);
        this.activation = completeActivation;
    }

}
