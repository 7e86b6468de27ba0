/*
 * A Parcelable wrapper around a byte array. Its equality and hash follow the array's contents
 * rather than its identity, and it writes the array as field 1 between a header start and a header
 * finish.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import app.cache.ParcelWriter;

import java.util.Arrays;

import base.BaseParcelable;

public final class BinaryPayload extends BaseParcelable {

    public byte[] bytes;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BinaryPayload)) return false;
        BinaryPayload other = (BinaryPayload) o;
        return Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        // The content hash is wrapped in a one-element array, so arrays equal under Arrays.equals,
        // including two nulls, get the same hash.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.bytes)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeByteArray(parcel, 1, this.bytes);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<BinaryPayload> CREATOR = new ParcelCreator(21);
}
