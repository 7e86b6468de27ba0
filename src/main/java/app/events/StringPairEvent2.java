package app.events;

/**
 * Two strings fixed at construction; either may be null.
 */
public final class StringPairEvent2 {

    public final String first;
    public final String second;

    public StringPairEvent2(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
