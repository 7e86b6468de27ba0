/*
 * Wraps a Bitmap array that is compared by content with Arrays.equals and hashed by its boxed
 * content hash.
 */
package app.creator;

import android.graphics.Bitmap;
import android.os.Parcel;

import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;

import java.util.Arrays;

public final class ThumbnailSet
    extends BaseParcelable
{
    public static final Creator<ThumbnailSet> CREATOR = new ParcelCreator(11);

    public Bitmap thumbnails[];

    public ThumbnailSet() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ThumbnailSet) {
            obj = (ThumbnailSet)obj;
            // Element by element, so two null arrays are equal, but a null array and an empty one
            // are not.
            return Arrays.equals(thumbnails, ((ThumbnailSet) (obj)).thumbnails);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null array hashes to 31 and an empty one to 32, which matches equals keeping null and
        // empty apart.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(Arrays.hashCode(thumbnails))
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.p(parcel, 20293);
        // The array is written under field id 2, not 1; it is the only field written here.
        ParcelWriter.m(parcel, 2, thumbnails, i);
        ParcelWriter.q(parcel, start);
    }
}
