/*
 * Holds one insurer form answers body for a later submit; the reference is kept as given, null
 * included.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

/**
 * Request holder wrapping insurer form answers, stored as given.
 */
public final class NewPortoCardSubmitRequest  {
    public final InsurerFormAnswersBody body;

    public NewPortoCardSubmitRequest(InsurerFormAnswersBody body) {
        this.body = body;
    }
}
