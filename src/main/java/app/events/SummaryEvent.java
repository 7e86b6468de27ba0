package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Takes the status from the caller instead of a fixed value.
 */
public final class SummaryEvent extends AbstractConfigurator {

    public SummaryEvent(Object userEvent, int status) {
        super(userEvent, status);
    }

}
