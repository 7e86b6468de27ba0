package app.events;

/**
 * Request that carries one string. ZalreLorEventHandler passes it to validateTag.
 */
public final class StringHolderRu {
    public final String value;

    public StringHolderRu(String str) {
        this.value = str;
    }
}
