/*
 * Screen event carrying a tag, with value equality: two instances are equal exactly when their
 * tags are equal, and the hash is the tag's hash, so equal events hash alike.
 */
package app.compose.ui;

import booking.ui.CommonUtils;

public final class CloseEvent extends ScreenEvent {

    public final String tag;

    public CloseEvent(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object o) {

        // tag is dereferenced here and in hashCode, so both throw NullPointerException on a null
        // tag.
        if( this != o ){
            if(o instanceof CloseEvent ){
                CloseEvent other = (CloseEvent)o;
                return this.tag.equals(other.tag);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        return this.tag.hashCode();
    }

    @Override
    public final String toString() {

        return CommonUtils.concatThree("Close(tag=",tag,")");
    }
}
