/*
 * Unlike UserRegisteredEvent, the source parameter is typed Object; the user is stored as given,
 * with no null check.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.User;

/**
 * User result with the value 2; the source can be any object.
 */
public final class UserSessionSavedEvent extends BaseEvent {

    public final User user;

    public UserSessionSavedEvent(Object event, User user) {
        super(event, 2);
        this.user = user;
    }

}
