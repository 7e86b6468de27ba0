/*
 * Holds one String token in a final field set by the constructor.
 */
package app.events;

public final class TokenHolder {

    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }

}
