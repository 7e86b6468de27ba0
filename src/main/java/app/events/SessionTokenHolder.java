/*
 * Holds one session token string, fixed at construction.
 */
package app.events;

public final class SessionTokenHolder {
    public final String sessionToken;

    public SessionTokenHolder(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
