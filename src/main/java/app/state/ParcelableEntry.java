/*
 * Holds saved layout state as a nested Parcelable plus two ints, and rebuilds it from a Parcel in
 * the same order.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state of StickyHeadersLinearLayoutManager: the base layout manager's state plus the pending
 * scroll position and offset.
 */
public final class ParcelableEntry implements Parcelable {

    public Parcelable data;
    public int first;
    public int second;

    public static final Creator<ParcelableEntry> CREATOR = new Creator<ParcelableEntry>() {
        @Override
        public ParcelableEntry createFromParcel(Parcel parcel) {
            ParcelableEntry entry = new ParcelableEntry();
            // Fields are read in the order writeToParcel writes them, so changing one order
            // without the other misreads the parcel; the class's own loader unmarshals the nested
            // state.
            entry.data = parcel.readParcelable(ParcelableEntry.class.getClassLoader());
            entry.first = parcel.readInt();
            entry.second = parcel.readInt();
            return entry;
        }

        @Override
        public ParcelableEntry[] newArray(int size) {
            return new ParcelableEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeInt(first);
        dest.writeInt(second);
    }
}
