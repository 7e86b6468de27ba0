/*
 * Event built from a CorporateFetchEvent that carries the fetched Corporate, passing the fixed
 * value 2 as BaseEvent's second argument.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Corporate;

public final class CorporateSuccess extends BaseEvent {
    public final Corporate corporate;

    public CorporateSuccess(CorporateFetchEvent event, Corporate corporate) {
        super(event, 2);
        this.corporate = corporate;
    }
}
