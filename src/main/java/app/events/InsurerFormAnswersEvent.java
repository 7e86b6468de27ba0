/*
 * Wraps an InsurerFormAnswersBody in a final field; the reference is stored as passed, not copied.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

public final class InsurerFormAnswersEvent {

    public final InsurerFormAnswersBody answers;

    public InsurerFormAnswersEvent(InsurerFormAnswersBody answers) {
        this.answers = answers;
    }

}
