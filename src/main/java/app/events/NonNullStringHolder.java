/*
 * Holds a String that the constructor rejects when null, so value is never null.
 */
package app.events;

public final class NonNullStringHolder {

    public final String value;

    public NonNullStringHolder(String value) {
        if (value == null) throw new NullPointerException();
        this.value = value;
    }

}
