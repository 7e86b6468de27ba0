/*
 * Wraps the user to register in a final field that the constructor sets once.
 */
package app.events;

import br.com.dormerix.zonaazul.model.User;

/** Asks the server to create the account of the given user. */
public final class RegisterRequest {
    public final User user;

    public RegisterRequest(User user) {
        this.user = user;
    }
}
