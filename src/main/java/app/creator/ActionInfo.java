/*
 * Holds two Credentials, a title, a subtitle and a PendingIntent, and writes them to a Parcel as
 * numbered fields 1 to 5 in declaration order. Equality and hashing both cover all five fields in
 * that same order, and Credentials in turn compares and hashes its own three strings.
 */
package app.creator;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.cache.ParcelWriter;
import app.common.ArgChecks;
import app.parcel.BaseParcelable;

import java.util.Arrays;

public final class ActionInfo extends BaseParcelable {

    public Credentials primary;

    public String title;

    public String subtitle;

    public Credentials secondary;

    public PendingIntent pendingIntent;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ActionInfo)) {
            return false;
        }

        ActionInfo actionInfo = (ActionInfo) o;
        // The && chain short-circuits, so once primary differs the later fields, including the
        // PendingIntent, are not compared at all.
        return ArgChecks.equal(primary, actionInfo.primary) &&
                ArgChecks.equal(title, actionInfo.title) &&
                ArgChecks.equal(subtitle, actionInfo.subtitle) &&
                ArgChecks.equal(secondary, actionInfo.secondary) &&
                ArgChecks.equal(pendingIntent, actionInfo.pendingIntent);
    }

    @Override
    public final int hashCode() {
        // Each field's own hashCode feeds Arrays.hashCode in declaration order, so swapping title
        // and subtitle changes the hash.
        return Arrays.hashCode(new Object[]{primary, title, subtitle, secondary, pendingIntent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write must sit between this call and finishObjectHeader, which receives the
        // value returned here.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, primary, flags);
        ParcelWriter.writeString(parcel, 2, title);
        ParcelWriter.writeString(parcel, 3, subtitle);
        ParcelWriter.writeParcelable(parcel, 4, secondary, flags);
        ParcelWriter.writeParcelable(parcel, 5, pendingIntent, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Android reads this static CREATOR field to rebuild ActionInfo instances when a Parcel is
     * read back.
     */
    public static final Parcelable.Creator<ActionInfo> CREATOR = new PayParcelCreator(1);
}
