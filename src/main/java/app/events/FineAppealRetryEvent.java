package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Takes the status from the caller instead of a fixed value.
 */
public final class FineAppealRetryEvent extends AbstractConfigurator {

    public FineAppealRetryEvent(Object userEvent, int status) {
        super(userEvent, status);
    }

}
