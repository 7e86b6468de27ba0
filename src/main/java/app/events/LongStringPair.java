/*
 * Immutable pairing of a Long id with a String label.
 */
package app.events;

public final class LongStringPair {

    public final Long id;
    public final String label;

    public LongStringPair(Long l, String str) {
        this.id = l;
        this.label = str;
    }
}
