package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * The tag is given by the caller, not fixed like the other result events.
 */
public final class StatementSuccessEvent extends AbstractConfigurator {
    public StatementSuccessEvent(Object statementHolder, int tag) {
        super(statementHolder, tag);
    }
}
