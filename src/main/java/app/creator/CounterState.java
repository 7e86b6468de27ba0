/*
 * Wraps a single int index as a parcelable value that is compared and hashed only by that int and
 * written as field 1.
 */
package app.creator;

import android.os.Parcel;

import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class CounterState
    extends BaseParcelable
{
    public static final Creator<CounterState> CREATOR = new ParcelCreator(8);

    public int index;

    public CounterState() {
    }

    @Override
    public final boolean equals(Object obj) {
        // flag stays false and is returned for any object that is not a CounterState, or whose
        // index pair fails ArgChecks.l.
        boolean flag = false;
        if (this == obj) {
            return true;
        }
        if (obj instanceof CounterState) {
            obj = (CounterState)obj;
            if (ArgChecks.l(index, ((CounterState) (obj)).index)) {
                return true;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        // Integer hashes to its own value, so index 5 gives 31*1+5 = 36.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(index)
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags parameter is overwritten with the start value from ParcelWriter.p. Nothing
        // later needs the flags, since no nested object is written.
        i = ParcelWriter.p(parcel, 20293);
        int j = index;
        ParcelWriter.o(parcel, 1, 4);
        parcel.writeInt(j);
        ParcelWriter.q(parcel, i);
    }
}
