/*
 * A Parcelable holder of a string array, compared and hashed by element contents and written to a
 * parcel as field 1.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import app.cache.ParcelWriter;

import java.util.Arrays;

import base.BaseParcelable;

public final class Footer extends BaseParcelable {

    public String[] values;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Footer)) return false;
        Footer other = (Footer) o;
        return Arrays.equals(this.values, other.values);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes each element, so two Footers whose arrays hold equal strings in
        // the same order share a hash, and a null array hashes to 0.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.values)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeStringArray(parcel, 1, this.values);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<Footer> CREATOR = new ParcelCreator(26);
}
