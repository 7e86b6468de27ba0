/*
 * Holds two strings in final fields, in the order they are passed.
 */
package app.events;

public final class CredentialsPair {
    public final String first;
    public final String second;

    public CredentialsPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
