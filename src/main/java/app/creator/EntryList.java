/*
 * Carries an array of DashboardState entries plus an int count, written as parcel fields 1 and 2.
 * Here the array comes first and the int second, so the size-4 header belongs to field 2 rather
 * than field 1.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.common.ArgChecks;
import app.parcel.BaseParcelable;

import java.util.Arrays;

/**
 * EntryList defined to carry DashboardState entries and a count across the IPC boundary.
 *
 */
public final class EntryList extends BaseParcelable {

    public DashboardState[] entries;

    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof EntryList)) {
            return false;
        }

        EntryList entryList = (EntryList) o;
        // Each element is compared with DashboardState's own equals; count is checked on its own
        // and is not derived from the array length.
        return Arrays.equals(entries, entryList.entries) &&
                ArgChecks.equal(count, entryList.count);
    }

    @Override
    public final int hashCode() {
        // The array enters as a single content hash, so reordering the entries changes the hash,
        // just as it breaks equality.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(entries), count});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeTypedArray(parcel, 1, entries, flags);
        // Size 4 is the width of the count int written next.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(count);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<EntryList> CREATOR = new ParcelCreator(5);
}
