/*
 * Immutable pair of a String label and a boxed, possibly null code.
 */
package app.events;

public final class LabelCodePair {
    public final String label;
    public final Integer code;
    public LabelCodePair(String label, Integer code) {
        this.label = label;
        this.code = code;
    }
}
