/*
 * Holds two strings for an inbox read request, set once in the constructor and never changed.
 */
package app.events;

/**
 * Immutable pair of strings, either of which may be null.
 */
public final class InboxItemReadRequest {

    public final String first;
    public final String second;

    public InboxItemReadRequest(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
