/*
 * Groups an ItemDetails array, two Bitmaps and an Action array. equals, hashCode and writeToParcel
 * use the order entries, primaryImage, secondaryImage, cards, which differs from the declaration
 * order. The field ids 1 to 4 follow that write order.
 */
package app.creator;

import android.graphics.Bitmap;
import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class CardGroup
    extends BaseParcelable
{
    public static final Creator<CardGroup> CREATOR = new ParcelCreator(9);

    public Action cards[];

    public ItemDetails entries[];

    public Bitmap primaryImage;

    public Bitmap secondaryImage;

    public CardGroup() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CardGroup) {
            obj = (CardGroup)obj;
            // Arrays are compared by content with Arrays.equals, where two null arrays count as
            // equal; the Bitmaps go through ArgChecks.l.
            return Arrays.equals(entries, ((CardGroup) (obj)).entries) && ArgChecks.l(primaryImage, ((CardGroup) (obj)).primaryImage) && ArgChecks.l(secondaryImage, ((CardGroup) (obj)).secondaryImage) && Arrays.equals(cards, ((CardGroup) (obj)).cards);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each array is first reduced to its content hash, so arrays with equal elements give the
        // same hash, as equals requires.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(Arrays.hashCode(entries)), primaryImage, secondaryImage, Integer.valueOf(Arrays.hashCode(cards))
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.p(parcel, 20293);
        ParcelWriter.m(parcel, 1, entries, i);
        ParcelWriter.i(parcel, 2, primaryImage, i);
        ParcelWriter.i(parcel, 3, secondaryImage, i);
        // Both arrays go through ParcelWriter.m and both Bitmaps through i, each with the caller's
        // flags.
        ParcelWriter.m(parcel, 4, cards, i);
        ParcelWriter.q(parcel, start);
    }
}
