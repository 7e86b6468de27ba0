/*
 * Request carrying two strings kept in constructor order: the first argument becomes key and the
 * second becomes value.
 */
package app.events;

/**
 * Immutable key and value strings. Neither one is checked for null.
 */
public final class DocumentEmailValidationRequest {
    public final String key;
    public final String value;

    public DocumentEmailValidationRequest(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
