package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Success event with no payload beyond its holder and method id.
 */
public final class SuccessEventA extends AbstractConfigurator {
    public SuccessEventA(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
