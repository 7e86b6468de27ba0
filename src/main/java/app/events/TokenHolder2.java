package app.events;

/**
 * Holds a single token string, which may be null.
 */
public final class TokenHolder2 {
    public final String token;

    public TokenHolder2(String token) {
        this.token = token;
    }
}
