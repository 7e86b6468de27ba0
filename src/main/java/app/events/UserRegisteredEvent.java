/*
 * Accepts only a UserSession as source, so no other request can build it; the user reference is
 * final and is not null-checked.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.User;

/**
 * Result event for a UserSession source carrying the User, state 2.
 */
public final class UserRegisteredEvent extends BaseEvent {
    public final User user;

    public UserRegisteredEvent(UserSession source, User user) {
        super(source, 2);
        this.user = user;
    }
}
