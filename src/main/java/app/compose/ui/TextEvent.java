/*
 * Screen event carrying a text value, with value equality: two instances are equal exactly when
 * their values are equal, and the hash is the value's hash, so equal events hash alike.
 */
package app.compose.ui;

import booking.ui.CommonUtils;

public final class TextEvent extends ScreenEvent {

    public final String value;

    public TextEvent(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {

        // value is dereferenced here and in hashCode, so both throw NullPointerException on a null
        // value.
        if ( this != o) {
            if (o instanceof TextEvent) {
                TextEvent other = (TextEvent) o;
                return this.value.equals(other.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        return this.value.hashCode();
    }

    @Override
    public final String toString() {

        return CommonUtils.concatThree("Text(value=", value,")");
    }
}
