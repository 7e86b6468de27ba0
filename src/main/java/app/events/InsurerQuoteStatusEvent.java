/*
 * Passes its object and int straight to BaseEvent; the status field is mutable and starts null.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.InsurerQuoteStatus;

public final class InsurerQuoteStatusEvent extends BaseEvent {

    public InsurerQuoteStatus status;

    public InsurerQuoteStatusEvent(Object obj, int i) {
        super(obj, i);
    }
}
