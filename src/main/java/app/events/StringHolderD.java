package app.events;

/**
 * Immutable holder for the routeId string passed in.
 */
public final class StringHolderD  {
    public final String value;
    public StringHolderD(String routeId) {
        this.value = routeId;
    }
}
