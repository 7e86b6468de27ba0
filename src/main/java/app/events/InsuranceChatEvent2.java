/*
 * BaseEvent whose public insuranceChat field is not set by the constructor and stays null until
 * assigned.
 */
package app.events;

import br.com.dormerix.zonaazul.model.InsuranceChatRequested;

import app.ui.style.BaseEvent;

public final class InsuranceChatEvent2 extends BaseEvent {
    public InsuranceChatRequested insuranceChat;

    public InsuranceChatEvent2(Object data, int flags) {
        super(data, flags);
    }
}
