/*
 * Carries a label, a detail string, a pinned flag, a byte blob and an int sequence. equals,
 * hashCode and writeToParcel all use the order label, detail, pinned, blob, sequence. The field
 * ids 1 to 5 follow that order, not the declaration order.
 */
package app.creator;

import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class Schedule2
    extends BaseParcelable
{
    public static final Creator<Schedule2> CREATOR = new ParcelCreator(17);

    public boolean pinned;

    public String detail;

    public byte blob[];

    public int sequence;

    public String label;

    public Schedule2() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Schedule2)
        {
            obj = (Schedule2)obj;
            // Strings and primitives go through ArgChecks.l, and the blob through Arrays.equals,
            // so it is compared byte by byte.
            if (ArgChecks.l(label, ((Schedule2) (obj)).label)
                    && ArgChecks.l(detail, ((Schedule2) (obj)).detail)
                    && ArgChecks.l(pinned, ((Schedule2) (obj)).pinned)
                    && Arrays.equals(blob, ((Schedule2) (obj)).blob)
                    && ArgChecks.l(sequence, ((Schedule2) (obj)).sequence))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // pinned is boxed as a Boolean (1231 for true, 1237 for false) and the blob is reduced to
        // its boxed content hash, which keeps the hashes of equal objects equal.
        return Arrays.hashCode(new Object[] {
            label, detail, Boolean.valueOf(pinned), Integer.valueOf(Arrays.hashCode(blob)), Integer.valueOf(sequence)
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        i = ParcelWriter.p(parcel, 20293);
        ParcelWriter.j(parcel, 1, label);
        ParcelWriter.j(parcel, 2, detail);
        // pinned becomes the int 1 or 0; both primitives are written by hand after ParcelWriter.o
        // gets the field id and 4, the int width.
        int flag = pinned ? 1 : 0;
        ParcelWriter.o(parcel, 3, 4);
        parcel.writeInt(flag);
        // The blob goes out through ParcelWriter.b between the two primitive fields, so the ids
        // stay in order 1 to 5.
        ParcelWriter.b(parcel, 4, blob);
        int j = sequence;
        ParcelWriter.o(parcel, 5, 4);
        parcel.writeInt(j);
        ParcelWriter.q(parcel, i);
    }
}
