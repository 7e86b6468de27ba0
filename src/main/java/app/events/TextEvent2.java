package app.events;

/**
 * Carries a single string, which may be null.
 */
public final class TextEvent2 {

    public final String text;

    public TextEvent2(String text) {
        this.text = text;
    }

}
