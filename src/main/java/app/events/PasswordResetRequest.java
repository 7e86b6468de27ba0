/*
 * The fields are final and public; nothing here checks first and second or gives them any further
 * meaning.
 */
package app.events;

/**
 * Immutable pair of two strings, either of which may be null.
 */
public final class PasswordResetRequest {
    public final String first;
    public final String second;

    public PasswordResetRequest(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
