package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Success event that carries no data beyond its holder and method id.
 */
public final class EmptySuccess extends AbstractConfigurator {
    public EmptySuccess(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
