package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.MicroInsurance;

/**
 * Success event for the request, with the body the server sent.
 */
public final class MicroInsuranceEvent3 extends BaseEvent {

    public final MicroInsurance insurance;

    public MicroInsuranceEvent3(Object request, MicroInsurance insurance) {
        super(request);
        this.insurance = insurance;
    }
}
