/*
 * Carries a MicroInsurance along with the MicroInsuranceHolder it was built for; the holder and
 * the constant 2 go to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.MicroInsurance;

public final class MicroInsuranceEvent2 extends BaseEvent {

    public final MicroInsurance insurance;

    public MicroInsuranceEvent2(MicroInsuranceHolder microInsuranceHolder, MicroInsurance microInsurance) {
        super(microInsuranceHolder, 2);
        this.insurance = microInsurance;
    }
}
