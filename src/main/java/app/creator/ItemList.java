/*
 * Carries an array of Thumbnail items, written as a typed array under parcel field 2; no field 1
 * is written.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;

import java.util.Arrays;

/**
 * Bearer class to carry a list of items across the IPC boundary.
 *
 */
public final class ItemList extends BaseParcelable {

    public Thumbnail[] items;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ItemList)) {
            return false;
        }

        ItemList that = (ItemList) o;
        // Elements are compared with Thumbnail's equals, and arrays of different length are never
        // equal.
        return Arrays.equals(this.items, that.items);
    }

    @Override
    public final int hashCode() {
        // The one-element wrapper gives 31 plus the content hash; Arrays.hashCode returns 0 for a
        // null array, so a holder with no array hashes to 31.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(items)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeTypedArray(parcel, 2, items, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<ItemList> CREATOR = new ParcelCreator(4);
}
