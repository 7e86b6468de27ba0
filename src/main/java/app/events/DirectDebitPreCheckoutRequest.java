/*
 * Immutable wrapper that gives insurer form answers their own event type. The body reference is
 * neither copied nor checked for null.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

/**
 * Request holder wrapping insurer form answers, stored as given.
 */
public final class DirectDebitPreCheckoutRequest  {
    public final InsurerFormAnswersBody body;

    public DirectDebitPreCheckoutRequest(InsurerFormAnswersBody body) {
        this.body = body;
    }
}
