/*
 * One mutable User field and no constructor, so it starts null.
 */
package app.events;

import br.com.dormerix.zonaazul.model.User;

/**
 * The profile screen's save request: the user as edited, which EventDispatcher sends to the server.
 */
public final class ProfileHelper {
    public User user;
}
