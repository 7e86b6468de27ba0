/*
 * Success event that forwards request and mask to BaseEvent, leaving the chat field for the poster
 * to set.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.InsuranceChatRequested;

/**
 * The chat field is mutable and starts as null. It is filled in after the event is built.
 */
public final class InsurerChatSuccessEvent extends BaseEvent {

    public InsuranceChatRequested chat;

    public InsurerChatSuccessEvent(Object obj, int i) {
        super(obj, i);
    }
}
