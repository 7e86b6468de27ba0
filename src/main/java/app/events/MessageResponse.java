/*
 * BaseEvent whose mutable message field stays null after construction until it is assigned.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Message;

public final class MessageResponse extends BaseEvent {

    public Message message;

    public MessageResponse(Object tag, int type) {
        super(tag, type);
    }

}
