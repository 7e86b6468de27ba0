/*
 * Holds two strings in the order given to the constructor.
 */
package app.events;

public final class StringPairHolder  {
    public final String first;
    public final String second;

    public StringPairHolder(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
