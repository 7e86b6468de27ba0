package app.events;

/**
 * Immutable pair of strings, used as the two arguments of requestBpoQuote.
 */
public final class PairHolderUe2 {

    public final String first;
    public final String second;

    public PairHolderUe2(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
