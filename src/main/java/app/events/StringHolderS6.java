package app.events;

/**
 * Request that carries one string. The string may be null.
 */
public final class StringHolderS6 {
    public final String value;

    public StringHolderS6(String str) {
        this.value = str;
    }
}
