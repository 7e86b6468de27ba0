/*
 * Success event carrying the MicroInsurance the server returned; it calls the one-argument
 * BaseEvent constructor and keeps the result in a final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.MicroInsurance;

/**
 * Success event for the request, with the body the server sent.
 */
public final class MicroInsuranceLoadedEvent extends BaseEvent {

    public final MicroInsurance insurance;

    public MicroInsuranceLoadedEvent(Object request, MicroInsurance insurance) {
        super(request);
        this.insurance = insurance;
    }
}
