/*
 * Immutable wrapper of a primitive int, so the value can never be null.
 */
package app.events;

public final class IntHolder {

    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }

}
