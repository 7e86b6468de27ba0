/*
 * Immutable pair of a text and a boxed Boolean, which may be null.
 */
package app.events;

public final class ValueFlag {

    public final String text;
    public final Boolean enabled;

    public ValueFlag(String str, Boolean enabled) {
        this.text = str;
        this.enabled = enabled;
    }
}
