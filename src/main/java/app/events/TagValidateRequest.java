/*
 * Immutable request; the string is stored as given, so null or empty values reach the handler
 * unchecked.
 */
package app.events;

/**
 * Request that carries one string. ZalreLorEventHandler passes it to validateTag.
 */
public final class TagValidateRequest {
    public final String value;

    public TagValidateRequest(String str) {
        this.value = str;
    }
}
