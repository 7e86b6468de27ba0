/*
 * Passes the statement holder and tag through to BaseEvent unchanged, adding no fields.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class StatementSuccessEvent extends BaseEvent {
    public StatementSuccessEvent(Object statementHolder, int tag) {
        super(statementHolder, tag);
    }
}
