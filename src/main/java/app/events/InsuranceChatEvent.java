/*
 * Event with a caller-chosen instance and cmd; insuranceChatEnabled is not final and stays null
 * until it is assigned.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.InsuranceChatEnabled;

public final class InsuranceChatEvent extends BaseEvent {

    public InsuranceChatEnabled insuranceChatEnabled;

    public InsuranceChatEvent(Object instance, int cmd) {
        super(instance, cmd);
    }

}
