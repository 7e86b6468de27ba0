/*
 * Pairs a Region with a Bitmap icon. equals and hashCode check region before icon. writeToParcel
 * writes region as field 1 and icon as field 2, each through ParcelWriter.i with the caller's
 * flags.
 */
package app.creator;

import android.graphics.Bitmap;
import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class Thumbnail
    extends BaseParcelable
{
    public static final Creator<Thumbnail> CREATOR = new ParcelCreator(18);

    public Bitmap icon;

    public Region region;

    public Thumbnail() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Thumbnail)
        {
            obj = (Thumbnail)obj;
            // Region is compared first, so the icon check is skipped once the regions fail
            // ArgChecks.l.
            if (ArgChecks.l(region, ((Thumbnail) (obj)).region)
                    && ArgChecks.l(icon, ((Thumbnail) (obj)).icon))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Order matters: swapping region and icon in this array would change the hash values.
        return Arrays.hashCode(new Object[] {
            region, icon
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start value from ParcelWriter.p must stay untouched until q receives it after both
        // fields.
        int start = ParcelWriter.p(parcel, 20293);
        ParcelWriter.i(parcel, 1, region, i);
        ParcelWriter.i(parcel, 2, icon, i);
        ParcelWriter.q(parcel, start);
    }
}
