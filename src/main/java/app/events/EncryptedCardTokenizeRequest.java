/*
 * Implementing CardTokenizeRequest lets this single fixed string go wherever that interface is
 * expected.
 */
package app.events;

/**
 * Immutable single-string event; value may be null.
 */
public final class EncryptedCardTokenizeRequest implements CardTokenizeRequest {

    public final String value;

    public EncryptedCardTokenizeRequest(String value) {
        this.value = value;
    }

}
