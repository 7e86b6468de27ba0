package app.events;

/**
 * Mutable holder with no constructor argument; value stays null until set.
 */
public final class StringHolderC  {
    public String value;
    public StringHolderC() {}
}
