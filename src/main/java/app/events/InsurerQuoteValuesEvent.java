/*
 * Success event whose request and mask go to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.FormQuote;

import java.util.List;

/**
 * Success event for the request; it carries the quote forms returned by the select call.
 */
public final class InsurerQuoteValuesEvent extends BaseEvent {

    /**
     * Mutable and null until the poster assigns the returned quote list.
     */
    public List<FormQuote> values;

    public InsurerQuoteValuesEvent(Object request, int mask) {
        super(request, mask);
    }
}
