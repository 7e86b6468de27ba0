/*
 * Wraps one int level. Equality and hash depend on that int alone, and writeToParcel emits it as
 * field 1 with a raw writeInt.
 */
package app.creator;

import android.os.Parcel;

import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class Level2
    extends BaseParcelable
{
    public static final Creator<Level2> CREATOR = new ParcelCreator(14);

    public int level;

    public Level2() {
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Level2) {
            obj = (Level2)obj;
            // Both levels are boxed to Integer before being passed to ArgChecks.l; null is already
            // excluded by the instanceof test.
            if (ArgChecks.l(Integer.valueOf(level), Integer.valueOf(((Level2) (obj)).level))) {
                return true;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        // Level 0 hashes to 31 and level 2 to 33.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(level)
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // flags is reused for the start value because no nested parcelable is written.
        i = ParcelWriter.p(parcel, 20293);
        int j = level;
        ParcelWriter.o(parcel, 1, 4);
        parcel.writeInt(j);
        ParcelWriter.q(parcel, i);
    }
}
