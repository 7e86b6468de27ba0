/*
 * Request event pairing an InsurerFormAnswersBody with a text value; both fields are final and
 * either may be null.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

/**
 * Carries the form answers body together with an extra text value.
 */
public final class InsurerQuoteSubmitRequest {
    public final InsurerFormAnswersBody body;
    public final String text;

    public InsurerQuoteSubmitRequest(InsurerFormAnswersBody body, String text) {
        this.body = body;
        this.text = text;
    }
}
