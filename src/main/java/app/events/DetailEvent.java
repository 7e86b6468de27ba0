package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Takes the status from the caller instead of a fixed value.
 */
public final class DetailEvent extends AbstractConfigurator {

    public DetailEvent(Object event, int status) {
        super(event, status);
    }

}
