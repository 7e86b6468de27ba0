/*
 * BaseEvent subtype whose offers list is a public, non-final field that starts out null.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class OffersLoaded extends BaseEvent {
    public List offers;
    public OffersLoaded(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
