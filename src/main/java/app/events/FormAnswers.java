/*
 * Holds insurer form answers with a code; the constructor takes the answers first and the code
 * second.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

public final class FormAnswers {
    public final String code;
    public final InsurerFormAnswersBody answers;

    public FormAnswers(InsurerFormAnswersBody insurerFormAnswersBody, String code) {
        this.code = code;
        this.answers = insurerFormAnswersBody;
    }
}
