package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.InsurerProcessing;

/** Result of the insurance checkout-processing call (InsurerApi.getCheckoutProcessing). */
public final class InsurerProcessingSuccessEvent extends BaseEvent {
    public final InsurerProcessing response;

    public InsurerProcessingSuccessEvent(Object request, InsurerProcessing response) {
        super(request, 2);
        this.response = response;
    }
}
