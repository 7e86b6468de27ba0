/*
 * Holds a session's token, user id and a Boolean remember flag, which may be null; the constructor
 * takes the token before the user id.
 */
package app.events;

public final class SessionData {
    public final long userId;
    public final String token;
    public final Boolean remember;

    public SessionData(String token, long userId, Boolean remember) {
        this.userId = userId;
        this.token = token;
        this.remember = remember;
    }
}
