/*
 * Immutable pair of text and a boxed Integer, either of which may be null.
 */
package app.events;

public final class StringIntegerHolder {

    public final String text;
    public final Integer number;

    public StringIntegerHolder(String text, Integer number) {
        this.text = text;
        this.number = number;
    }

}
