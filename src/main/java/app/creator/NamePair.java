/*
 * A Parcelable pair of two strings, first and second, compared and hashed as an ordered pair and
 * written to a parcel as fields 1 and 2 in that order.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import app.cache.ParcelWriter;

import java.util.Arrays;

import util.EqualizerImpl;

import base.BaseParcelable;

public final class NamePair extends BaseParcelable {

    public String first;

    public String second;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NamePair)) return false;
        NamePair other = (NamePair) o;
        return EqualizerImpl.equal(this.first, other.first)
                && EqualizerImpl.equal(this.second, other.second);
    }

    @Override
    public int hashCode() {
        // Order matters: swapping first and second gives an unequal object and, in general, a
        // different hash, since Arrays.hashCode weighs each position.
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, first);
        ParcelWriter.writeString(parcel, 2, second);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<NamePair> CREATOR = new ParcelCreator(22);
}
