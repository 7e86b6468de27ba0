/*
 * A Parcelable wrapper for one int id, used as the kind field of ItemInfo; its equality and hash
 * depend only on id.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import app.cache.ParcelWriter;

import java.util.Arrays;

import util.EqualizerImpl;

import base.BaseParcelable;

public final class IdHolder extends BaseParcelable {

    public int id;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IdHolder)) return false;
        IdHolder other = (IdHolder) o;
        return EqualizerImpl.equal(this.id, other.id);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the position that finishHeader needs, so every field write for this
        // object must sit between those two calls.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.id);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<IdHolder> CREATOR = new ParcelCreator(25);
}
