/*
 * Request event holding two final strings, set once; the constructor accepts null for either.
 */
package app.events;

/**
 * Immutable pair of strings, used as the two arguments of requestBpoQuote.
 */
public final class InsurerBpoRequest {

    public final String first;
    public final String second;

    public InsurerBpoRequest(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
