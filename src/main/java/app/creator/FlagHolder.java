/*
 * Carries a single boolean as parcel field 1, encoded as an int of 1 or 0.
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
 * Bearer class to carry a simple boolean across the IPC boundary.
 *
 */
public final class FlagHolder extends BaseParcelable {

    public boolean enabled;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FlagHolder)) {
            return false;
        }

        FlagHolder that = (FlagHolder) o;
        // Only the one boolean decides equality, so any two holders with the same value are equal.
        return ArgChecks.equal(this.enabled, that.enabled);
    }

    @Override
    public final int hashCode() {
        // With one Boolean element Arrays.hashCode gives 31 plus Boolean's hash: 31 + 1231 = 1262
        // for true and 31 + 1237 = 1268 for false.
        return Arrays.hashCode(new Object[]{enabled});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Size 4 is the width of the int that encodes the flag on the next line.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<FlagHolder> CREATOR = new ParcelCreator(29);
}
