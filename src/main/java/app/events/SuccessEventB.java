package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Success event with no payload beyond its holder and method id.
 */
public final class SuccessEventB extends AbstractConfigurator {
    public SuccessEventB(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
