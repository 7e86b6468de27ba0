/*
 * Wraps a single String in a final field, stored as passed.
 */
package app.events;

public final class StringHolderSb {
    public final String value;

    public StringHolderSb(String str) {
        this.value = str;
    }
}
