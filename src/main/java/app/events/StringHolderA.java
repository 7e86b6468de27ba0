package app.events;

/**
 * Mutable holder with no constructor argument; value stays null until set.
 */
public final class StringHolderA  {
    public String value;
    public StringHolderA() {}
}
