/*
 * Immutable pair of a String label and a boxed, possibly null userId.
 */
package app.events;

public final class LabelUserIdPair {
    public final String label;
    public final Long userId;

    public LabelUserIdPair(String label, Long userId) {
        this.label = label;
        this.userId = userId;
    }
}
