/*
 * Success event whose request and mask go straight to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.InsuranceChatRequested;

/**
 * Success event of the quote chat request (InsurerQuoteChatPayload); the chat is set after construction.
 */
public final class InsuranceChatRequestedEvent extends BaseEvent {

    /**
     * Public and not final, so it stays null until whoever posts the event assigns it.
     */
    public InsuranceChatRequested insuranceChat;

    public InsuranceChatRequestedEvent(Object request, int mask) {
        super(request, mask);
    }
}
