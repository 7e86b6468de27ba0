/*
 * Holds an int array of indices and a visibility flag. equals compares visible first and then the
 * array by content, and hashCode mirrors that pair. writeToParcel emits visible as field 1 and
 * indices as field 2.
 */
package app.creator;

import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class LayoutState
    extends BaseParcelable
{
    public static final Creator<LayoutState> CREATOR = new ParcelCreator(10);

    public int indices[];

    public boolean visible;

    public LayoutState() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LayoutState)
        {
            obj = (LayoutState)obj;
            if (ArgChecks.l(visible, ((LayoutState) (obj)).visible)
                    && Arrays.equals(indices, ((LayoutState) (obj)).indices))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean hashes to 1231 for true, so visible true with null indices gives (31+1231)*31+0
        // = 39122.
        return Arrays.hashCode(new Object[] {
            Boolean.valueOf(visible), Integer.valueOf(Arrays.hashCode(indices))
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        i = ParcelWriter.p(parcel, 20293);
        // The flag is written as the int 1 or 0, after ParcelWriter.o receives field id 1 and the
        // int width 4.
        int flag = visible ? 1 : 0;
        ParcelWriter.o(parcel, 1, 4);
        parcel.writeInt(flag);
        // The array goes through ParcelWriter.f; in equals, two int arrays match only if their
        // lengths and every element match.
        ParcelWriter.f(parcel, 2, indices);
        ParcelWriter.q(parcel, i);
    }
}
