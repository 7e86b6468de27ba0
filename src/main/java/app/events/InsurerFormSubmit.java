/*
 * Pairs a form-answers body with a token string. The constructor takes the body first and the
 * token second, the reverse of the field order.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

public final class InsurerFormSubmit {
    public final String token;
    public final InsurerFormAnswersBody body;

    public InsurerFormSubmit(InsurerFormAnswersBody body, String token) {
        this.token = token;
        this.body = body;
    }
}
