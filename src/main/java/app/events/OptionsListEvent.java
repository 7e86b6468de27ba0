/*
 * The constructor never sets options, so the list stays null until it is assigned after
 * construction.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.FormQuote;

import java.util.List;

/**
 * Success event for the request; it carries the transmission form pages.
 */
public final class OptionsListEvent extends BaseEvent {

    public List<FormQuote> options;

    public OptionsListEvent(Object request, int mask) {
        super(request, mask);
    }
}
