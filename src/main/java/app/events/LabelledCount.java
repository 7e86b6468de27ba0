/*
 * Holds a boxed count, which may be null, and a label.
 */
package app.events;

public final class LabelledCount {
    public final Integer count;
    public final String label;

    public LabelledCount(Integer count, String label) {
        this.count = count;
        this.label = label;
    }
}
