/*
 * Pairs a byte array with a long time in milliseconds, written as parcel field 1 for the bytes and
 * field 2 for the time.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.cache.ParcelWriter;
import app.common.ArgChecks;
import app.parcel.BaseParcelable;

import java.util.Arrays;

/**
 * Class holding bytes with a time value.
 *
 */
public final class TimedBytes extends BaseParcelable {

    public byte[] bytes;

    public long timeMillis;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TimedBytes)) {
            return false;
        }

        TimedBytes timedBytes = (TimedBytes) o;
        // The bytes are compared by content first, then the time; both must match.
        return Arrays.equals(bytes, timedBytes.bytes) &&
                ArgChecks.equal(timeMillis, timedBytes.timeMillis);
    }

    @Override
    public final int hashCode() {
        // Combines the content hash of the bytes with the boxed Long's hash, which XORs the
        // value's high and low 32 bits.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(bytes), timeMillis});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeByteArray(parcel, 1, bytes);
        // Size 8 matches the long written next, where the int fields in the other classes use 4.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(timeMillis);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<TimedBytes> CREATOR = new PayParcelCreator(2);
}
