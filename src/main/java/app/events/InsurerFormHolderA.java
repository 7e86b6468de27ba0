package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

/**
 * Request holder wrapping insurer form answers, stored as given.
 */
public final class InsurerFormHolderA  {
    public final InsurerFormAnswersBody body;

    public InsurerFormHolderA(InsurerFormAnswersBody body) {
        this.body = body;
    }
}
