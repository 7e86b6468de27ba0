/*
 * Holds a Long id with a string label, both fixed at construction.
 */
package app.events;

final public class PairHolder {

    public final Long id;
    public final String label;

    public PairHolder(Long id, String label) {
        this.id = id;
        this.label = label;
    }
}
