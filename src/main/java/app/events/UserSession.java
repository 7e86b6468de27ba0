/*
 * Mutable pair of a token and a User, both null until assigned.
 */
package app.events;

import br.com.dormerix.zonaazul.model.User;

public final class UserSession {
    public String token;
    public User user;
}
