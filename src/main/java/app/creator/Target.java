/*
 * Groups three strings, label, code and tag, with a nested Style owner, and is used as the trigger
 * field of Action. All three methods use the order label, code, tag, owner. writeToParcel writes
 * them as fields 1 to 4: the strings through ParcelWriter.j and owner through i with the caller's
 * flags.
 */
package app.creator;

import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class Target
    extends BaseParcelable
{
    public static final Creator<Target> CREATOR = new ParcelCreator(14);

    public Style owner;

    public String tag;

    public String code;

    public String label;

    public Target() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Target)
        {
            obj = (Target)obj;
            // Checks run from label to owner, joined by &&, so a mismatch in an earlier string
            // skips the nested comparison.
            if (ArgChecks.l(label, ((Target) (obj)).label)
                    && ArgChecks.l(code, ((Target) (obj)).code)
                    && ArgChecks.l(tag, ((Target) (obj)).tag)
                    && ArgChecks.l(owner, ((Target) (obj)).owner))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null field adds 0 at its position, so four nulls hash to 31^4 = 923521.
        return Arrays.hashCode(new Object[] {
            label, code, tag, owner
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.p(parcel, 20293);
        ParcelWriter.j(parcel, 1, label);
        ParcelWriter.j(parcel, 2, code);
        ParcelWriter.j(parcel, 3, tag);
        ParcelWriter.i(parcel, 4, owner, i);
        ParcelWriter.q(parcel, start);
    }
}
