/*
 * Immutable wrapper around one String, stored as given and possibly null.
 */
package app.events;

public final class TextEvent {

    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }

}
