/*
 * Wraps a single String in a final field, stored as passed.
 */
package app.events;

public final class StringHolderSg {
    public final String value;

    public StringHolderSg(String str) {
        this.value = str;
    }
}
