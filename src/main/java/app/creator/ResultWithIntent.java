/*
 * Returns an int status, a PendingIntent and an array of byte arrays, written as parcel fields 1,
 * 2 and 4.
 */
package app.creator;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.common.ArgChecks;
import app.parcel.BaseParcelable;

import java.util.Arrays;

/**
 * Result class to return a status code along with a PendingIntent.
 *
 */
public final class ResultWithIntent extends BaseParcelable {

    public int status;

    public PendingIntent pendingIntent;

    public byte[][] blobs;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ResultWithIntent)) {
            return false;
        }

        ResultWithIntent resultWithIntent = (ResultWithIntent) o;
        // Arrays.equals on a byte[][] compares the inner arrays with Object.equals, which for
        // arrays means identity, so two results holding separate copies of the same bytes are not
        // equal.
        return ArgChecks.equal(status, resultWithIntent.status) &&
                ArgChecks.equal(pendingIntent, resultWithIntent.pendingIntent) &&
                Arrays.equals(blobs, resultWithIntent.blobs);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode(blobs) likewise uses each inner array's identity hash, which keeps the
        // hash in step with equals.
        return Arrays.hashCode(new Object[]{status, pendingIntent, Arrays.hashCode(blobs)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The 4 here is the byte width of status, not the field number 4 used for blobs below.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(status);
        ParcelWriter.writeParcelable(parcel, 2, pendingIntent, flags);
        // The blobs go under field number 4; this class writes nothing under field 3.
        ParcelWriter.writeByteArrayArray(parcel, 4, blobs);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<ResultWithIntent> CREATOR = new ParcelCreator(6);
}
