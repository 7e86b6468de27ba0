/*
 * Wraps one String; ApiCallback kind 22 echoes it in brand search events.
 */
package app.events;

public final class TextRequest {

    public final String text;

    public TextRequest(String str) {
        this.text = str;
    }
}
