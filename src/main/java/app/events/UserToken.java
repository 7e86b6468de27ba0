/*
 * Immutable pair of a boxed Long userId, which may be null, and a label.
 */
package app.events;

public final class UserToken {
    public final Long userId;
    public final String label;

    public UserToken(Long userId, String label) {
        this.userId = userId;
        this.label = label;
    }
}
