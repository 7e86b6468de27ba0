package app.events;

/**
 * Immutable holder for a single string value set in the constructor.
 */
public final class StringHolderB  {
    public final String value;
    public StringHolderB(String item) {
        this.value = item;
    }
}
