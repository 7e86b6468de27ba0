/*
 * BaseEvent forwarding any value and code; its InsurerProcessing field is mutable and null until
 * assigned.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.InsurerProcessing;

public final class InsurerProcessingEvent extends BaseEvent {
    public InsurerProcessing insurerProcessing;

    public InsurerProcessingEvent(Object value, int requestCode) {
        super(value, requestCode);
    }
}
