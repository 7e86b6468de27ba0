/*
 * Holds a token string, a long timestamp and a signature string, written as parcel fields 1 to 3.
 * CardList keeps an array of these and compares it element by element through the equals below.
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
 * TokenRecord class used by {@link app.creator.CardList}.
 *
 */
public final class TokenRecord extends BaseParcelable {

    public String token;

    public long timestamp;

    public String signature;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TokenRecord)) {
            return false;
        }

        TokenRecord tokenRecord = (TokenRecord) o;
        // All three fields must match; CardList equality relies on this for each element of its
        // cards array.
        return ArgChecks.equal(token, tokenRecord.token) &&
                ArgChecks.equal(timestamp, tokenRecord.timestamp) &&
                ArgChecks.equal(signature, tokenRecord.signature);
    }

    @Override
    public final int hashCode() {
        // The timestamp is boxed to a Long, whose hash folds the high and low 32 bits together, so
        // small values such as 5 hash to themselves.
        return Arrays.hashCode(new Object[]{token, timestamp, signature});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, token);
        // The long sits between the two strings, so its explicit header carries field 2 and size
        // 8.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(timestamp);
        ParcelWriter.writeString(parcel, 3, signature);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<TokenRecord> CREATOR = new ParcelCreator(27);
}
