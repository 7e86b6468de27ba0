/*
 * Wraps a TimedBytes array. Equality is by content through Arrays.equals and the hash is the boxed
 * content hash. writeToParcel emits the array as field 1 through ParcelWriter.m with the caller's
 * flags.
 */
package app.creator;

import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;

import java.util.Arrays;

public final class ItemList2
    extends BaseParcelable
{
    public static final Creator<ItemList2> CREATOR = new ParcelCreator(8);

    public TimedBytes[] items;

    public ItemList2() {
    }

    @Override
    public final boolean equals(Object obj) {
        // The same-reference check comes first; for null, instanceof fails and false is returned.
        if (this == obj) {
            return true;
        } else
        if (obj instanceof ItemList2) {
            obj = (ItemList2)obj;
            return Arrays.equals(items, ((ItemList2) (obj)).items);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null items array hashes to 31 and an empty one to 32, consistent with equals, which
        // keeps null and empty apart.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(Arrays.hashCode(items))
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.p(parcel, 20293);
        ParcelWriter.m(parcel, 1, items, i);
        ParcelWriter.q(parcel, start);
    }


}
