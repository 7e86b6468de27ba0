package app.events;

/**
 * Immutable event holding one text value, which may be null.
 */
public final class TextEvent3 {
    public final String text;

    public TextEvent3(String text) {
        this.text = text;
    }
}
