/*
 * Wraps one CardList as parcel field 1, so the list, with its version and TokenRecord array,
 * travels as a nested parcel object.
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
 * Wraps a CardList for parceling.
 *
 */
public final class CardWrapper extends BaseParcelable {

    public CardList cardList;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CardWrapper)) {
            return false;
        }

        CardWrapper that = (CardWrapper) o;
        // Only the wrapped list is compared; the wrapper has no state of its own.
        return ArgChecks.equal(cardList, that.cardList);
    }

    @Override
    public final int hashCode() {
        // With a single element Arrays.hashCode gives 31 plus the list's hash, so a wrapper whose
        // cardList is null hashes to 31.
        return Arrays.hashCode(new Object[]{cardList});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The nested list is written with the same flags this call received.
        ParcelWriter.writeParcelable(parcel, 1, cardList, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<CardWrapper> CREATOR = new ParcelCreator(7);
}
