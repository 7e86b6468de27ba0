package app.events;

/**
 * Immutable single-string event; value may be null.
 */
public final class StringHolderV4 implements CardTokenizeRequest {

    public final String value;

    public StringHolderV4(String value) {
        this.value = value;
    }

}
