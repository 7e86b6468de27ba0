package app.events;

/**
 * Mutable holder; text is null until a caller sets it.
 */
public final class TextHolder2 {
    public String text;
}
