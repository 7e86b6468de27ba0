/*
 * Wraps a single long timestamp that is compared and hashed by that value and written as field 1.
 */
package app.creator;

import android.os.Parcel;

import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class Timestamp
    extends BaseParcelable
{
    public static final Creator<Timestamp> CREATOR = new ParcelCreator(12);

    public long timestamp;

    public Timestamp() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Timestamp) {
            obj = (Timestamp)obj;
            // Both longs are boxed as Long before ArgChecks.l; null is already excluded by the
            // instanceof test.
            return ArgChecks.l(Long.valueOf(timestamp), Long.valueOf(((Timestamp) (obj)).timestamp));
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Long hashes as (int)(v ^ (v >>> 32)), so 7 gives 31+7 = 38, and the high bits of large
        // values still affect the hash.
        return Arrays.hashCode(new Object[] {
            Long.valueOf(timestamp)
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        i = ParcelWriter.p(parcel, 20293);
        long l = timestamp;
        // ParcelWriter.o receives 8 here, the byte width of the long that writeLong emits. flags
        // was reused for the start value, since no nested object is written.
        ParcelWriter.o(parcel, 1, 8);
        parcel.writeLong(l);
        ParcelWriter.q(parcel, i);
    }
}
