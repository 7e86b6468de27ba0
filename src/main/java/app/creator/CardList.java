/*
 * Pairs an int version with an array of TokenRecord cards and writes them as parcel fields 1 and
 * 2. Array equality goes element by element into TokenRecord.equals, which checks token, timestamp
 * and signature, so two lists are equal when the versions match and the arrays hold equal records
 * in the same order.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.common.ArgChecks;
import app.parcel.BaseParcelable;

import java.util.Arrays;

/**
 * Versioned list of TokenRecord objects.
 *
 */
public final class CardList extends BaseParcelable {

    public int version;

    public TokenRecord[] cards;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CardList)) {
            return false;
        }

        CardList cardList = (CardList) o;
        // Arrays.equals also requires equal lengths, and a null array equals only another null
        // array.
        return ArgChecks.equal(version, cardList.version) &&
                Arrays.equals(cards, cardList.cards);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode(cards) combines each TokenRecord's hashCode in order, so the hash
        // follows the same elements that equals checks.
        return Arrays.hashCode(new Object[]{version, Arrays.hashCode(cards)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Size 4 matches the int version written on the next line.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeTypedArray(parcel, 2, cards, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<CardList> CREATOR = new ParcelCreator(28);
}
