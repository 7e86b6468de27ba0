/*
 * One public string field, with no constructor and no other state.
 */
package app.events;

/**
 * Mutable holder; text is null until a caller sets it.
 */
public final class RalvoTorTodayRequest {
    public String text;
}
