/*
 * Combines three nested parcelables: a CounterState header, a Footer and an ExtraInfo meta. All
 * three methods use the order header, footer, meta. writeToParcel writes them as fields 1, 2 and 3
 * through ParcelWriter.i and hands the caller's flags to each.
 */
package app.creator;

import android.os.Parcel;

import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class Panel
    extends BaseParcelable
{
    public static final Creator<Panel> CREATOR = new ParcelCreator(7);

    public Footer footer;

    public ExtraInfo meta;

    public CounterState header;

    public Panel() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Panel)
        {
            obj = (Panel)obj;
            // All three pairs must pass ArgChecks.l; the && chain stops at the first failure.
            if (ArgChecks.l(header, ((Panel) (obj)).header)
                    && ArgChecks.l(footer, ((Panel) (obj)).footer)
                    && ArgChecks.l(meta, ((Panel) (obj)).meta))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With all three fields null the hash is 31^3 = 29791.
        return Arrays.hashCode(new Object[] {
            header, footer, meta
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.p(parcel, 20293);
        ParcelWriter.i(parcel, 1, header, i);
        ParcelWriter.i(parcel, 2, footer, i);
        ParcelWriter.i(parcel, 3, meta, i);
        ParcelWriter.q(parcel, start);
    }
}
