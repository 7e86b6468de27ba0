package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Takes the status from the caller instead of a fixed value.
 */
public final class ListItemEvent extends AbstractConfigurator {

    public ListItemEvent(Object userEvent, int status) {
        super(userEvent, status);
    }

}
