/*
 * A Parcelable that pairs an int code with a String message. It is compared and hashed on both and
 * written as field 1 (the code, as a header plus a raw int) and field 2 (the message).
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import app.cache.ParcelWriter;

import java.util.Arrays;

import util.EqualizerImpl;

import base.BaseParcelable;

public final class Region extends BaseParcelable {

    public int code;

    public String message;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Region)) return false;
        Region other = (Region) o;
        return EqualizerImpl.equal(this.code, other.code)
                && EqualizerImpl.equal(this.message, other.message);
    }

    @Override
    public int hashCode() {
        // The int code is boxed to an Integer so it can sit in the Object array beside message,
        // and Arrays.hashCode accepts a null message.
        return Arrays.hashCode(new Object[]{this.code, this.message});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 2, message);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<Region> CREATOR = new ParcelCreator(19);
}
