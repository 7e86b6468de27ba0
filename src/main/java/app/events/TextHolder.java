/*
 * Keeps one String in a final field; a null argument is stored as is.
 */
package app.events;

public final class TextHolder {
    public final String text;

    public TextHolder(String str) {
        this.text = str;
    }
}
