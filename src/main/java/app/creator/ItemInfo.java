/*
 * A Parcelable item made of an IdHolder kind and two strings, title and description. equals and
 * hashCode use the same three fields. writeToParcel writes them as fields 1 to 3, with the kind as
 * a nested parcelable.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import app.cache.ParcelWriter;

import java.util.Arrays;

import util.EqualizerImpl;

import base.BaseParcelable;

public final class ItemInfo extends BaseParcelable {

    public IdHolder kind;

    public String title;

    public String description;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemInfo)) return false;
        ItemInfo other = (ItemInfo) o;
        return EqualizerImpl.equal(this.kind, other.kind)
                && EqualizerImpl.equal(this.title, other.title)
                && EqualizerImpl.equal(this.description, other.description);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.kind, this.title, this.description});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // The caller's flags are passed on, so the nested IdHolder is written under the same
        // parcel flags as this object.
        ParcelWriter.writeParcelable(parcel, 1, kind, flags);
        ParcelWriter.writeString(parcel, 2, title);
        ParcelWriter.writeString(parcel, 3, description);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<ItemInfo> CREATOR = new ParcelCreator(24);
}
