package app.events;

/**
 * Immutable wrapper around a single token string.
 */
final public class TokenRequest2 {

    public final String token;

    public TokenRequest2(String token) {
        this.token = token;
    }
}
