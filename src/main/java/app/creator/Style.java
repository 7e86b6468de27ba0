/*
 * A Parcelable style entry with rank, name, an enabled flag and value, compared and hashed over
 * all four fields and written as fields 1 to 4 in declaration order. Unlike the other records
 * here, its CREATOR is an IndexedParcelCreator rather than a ParcelCreator.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.cache.ParcelWriter;

import java.util.Arrays;

import util.EqualizerImpl;

import base.BaseParcelable;

public final class Style extends BaseParcelable {

    public int rank;

    public String name;

    public boolean enabled;

    public String value;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Style)) return false;
        Style other = (Style) o;
        return EqualizerImpl.equal(this.rank, other.rank)
                && EqualizerImpl.equal(this.name, other.name)
                && EqualizerImpl.equal(this.enabled, other.enabled)
                && EqualizerImpl.equal(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.rank, this.name, this.enabled, this.value});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.rank);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        // The boolean has no dedicated write, so it is written as an int under a field header:
        // true becomes 1 and false becomes 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 4, this.value);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<Style> CREATOR = new IndexedParcelCreator(3);
}
