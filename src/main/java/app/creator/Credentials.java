/*
 * Carries three strings, name, type and value, written as parcel fields 1, 2 and 3 in declaration
 * order. ActionInfo holds two of these, so its equals and hashCode depend on the ones here.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.common.ArgChecks;
import app.parcel.BaseParcelable;

import java.util.Arrays;

public final class Credentials extends BaseParcelable {

    public String name;

    public String type;

    public String value;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Credentials)) {
            return false;
        }

        Credentials that = (Credentials) o;
        // All three strings must match; the check stops at the first one that differs.
        return ArgChecks.equal(this.name, that.name) &&
                ArgChecks.equal(this.type, that.type) &&
                ArgChecks.equal(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode counts a null element as 0, so an instance with all three strings null
        // hashes to 29791, which is 31 cubed.
        return Arrays.hashCode(new Object[]{name, type, value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field numbers follow declaration order, 1 to 3, the same order used in equals and
        // hashCode.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeString(parcel, 2, type);
        ParcelWriter.writeString(parcel, 3, value);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<Credentials> CREATOR = new ParcelCreator(13);
}
