/*
 * Wraps one int code and is used as the source field of Article. equals and hashCode rest on code
 * alone, and writeToParcel writes it as field 1.
 */
package app.creator;

import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class StatusCode
    extends BaseParcelable
{
    public static final Creator<StatusCode> CREATOR = new ParcelCreator(16);

    public int code;

    public StatusCode() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StatusCode) {
            obj = (StatusCode)obj;
            // Both codes are boxed before ArgChecks.l; the instanceof test has already answered
            // false for null.
            return ArgChecks.l(Integer.valueOf(code), Integer.valueOf(((StatusCode) (obj)).code));
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Code 200 hashes to 31+200 = 231.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(code)
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // flags is overwritten with the start value; only the int is written, so nothing later
        // needs the flags.
        i = ParcelWriter.p(parcel, 20293);
        int j = code;
        ParcelWriter.o(parcel, 1, 4);
        parcel.writeInt(j);
        ParcelWriter.q(parcel, i);
    }
}
