/*
 * Result event carrying the user; its source is the SocialLoginRequest and its type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.User;

public final class UserSessionEvent extends BaseEvent {
    public final User user;

    public UserSessionEvent(SocialLoginRequest socialLoginRequest, User user) {
        super(socialLoginRequest, 2);
        this.user = user;
    }
}
