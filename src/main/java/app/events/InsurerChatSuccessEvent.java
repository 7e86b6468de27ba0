package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.InsuranceChatRequested;

/** Result of the chat-requested call (InsurerApi.getInsuranceChatRequested). */
public final class InsurerChatSuccessEvent extends BaseEvent {
    public final InsuranceChatRequested response;

    public InsurerChatSuccessEvent(Object request, InsuranceChatRequested response) {
        super(request, 2);
        this.response = response;
    }
}
