/*
 * A Parcelable record of an int rank, a KeyValue2 slot and a nested ItemInfo, compared and hashed
 * over all three fields. writeToParcel emits them as fields 1 to 3 in that order, writing the
 * nested objects through ParcelWriter.writeParcelable.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import app.cache.ParcelWriter;

import java.util.Arrays;

import util.EqualizerImpl;

import base.BaseParcelable;

public final class ExtraInfo extends BaseParcelable {

    public int rank;

    public KeyValue2 slot;

    public ItemInfo item;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtraInfo)) return false;
        ExtraInfo other = (ExtraInfo) o;
        return EqualizerImpl.equal(this.rank, other.rank)
                && EqualizerImpl.equal(this.slot, other.slot)
                && EqualizerImpl.equal(this.item, other.item);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.rank, this.slot, this.item});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // The field header must come directly before the raw int it describes, because rank has no
        // helper of its own, so these two calls stay paired.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.rank);
        ParcelWriter.writeParcelable(parcel, 2, slot, flags);
        ParcelWriter.writeParcelable(parcel, 3, item, flags);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<ExtraInfo> CREATOR = new ParcelCreator(23);
}
