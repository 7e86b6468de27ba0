/*
 * Holds one untyped token, public and mutable, stored exactly as passed.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class TokenEvent {
    public Object token;

    public TokenEvent(Object token) {
        this.token = token;
    }
}
