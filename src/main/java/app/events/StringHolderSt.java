package app.events;

/**
 * Request that carries a string, sent to getDisputeReasons.
 */
public final class StringHolderSt {
    public final String value;

    public StringHolderSt(String str) {
        this.value = str;
    }
}
