package app.events;

import app.ui.style.AbstractConfigurator;
import java.util.List;

/**
 * Success event whose offers list is assigned after construction.
 */
public final class OffersLoaded extends AbstractConfigurator {
    public List offers;
    public OffersLoaded(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
