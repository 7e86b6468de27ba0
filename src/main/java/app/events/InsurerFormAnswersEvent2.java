package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

/**
 * Carries the form answers body together with an extra text value.
 */
public final class InsurerFormAnswersEvent2 {
    public final InsurerFormAnswersBody body;
    public final String text;

    public InsurerFormAnswersEvent2(InsurerFormAnswersBody body, String text) {
        this.body = body;
        this.text = text;
    }
}
