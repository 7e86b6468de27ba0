/*
 * A Parcelable bundle of notification-style content: a rank, four strings, two bitmaps, a
 * PendingIntent and an int of flags. equals and hashCode cover all nine fields. writeToParcel
 * numbers the fields 1 to 9 in its own order, which puts label at 8 after contentIntent, so field
 * numbers do not follow declaration order.
 */
package app.creator;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import app.cache.ParcelWriter;

import java.util.Arrays;

import util.EqualizerImpl;

import base.BaseParcelable;

public final class NotificationData extends BaseParcelable {

    public int rank;

    public String title;

    public Bitmap icon;

    public String subtitle;

    public String summary;

    public String label;

    public Bitmap thumbnail;

    public PendingIntent contentIntent;

    /**
     * This field is separate from the flags parameter of writeToParcel, which hides it inside that
     * method.
     */
    public int flags;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationData)) return false;
        NotificationData other = (NotificationData) o;
        return EqualizerImpl.equal(this.rank, other.rank)
                && EqualizerImpl.equal(this.title, other.title)
                && EqualizerImpl.equal(this.icon, other.icon)
                && EqualizerImpl.equal(this.subtitle, other.subtitle)
                && EqualizerImpl.equal(this.summary, other.summary)
                && EqualizerImpl.equal(this.label, other.label)
                && EqualizerImpl.equal(this.thumbnail, other.thumbnail)
                && EqualizerImpl.equal(this.contentIntent, other.contentIntent)
                && EqualizerImpl.equal(this.flags, other.flags);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.rank, this.title, this.icon, this.subtitle, this.summary,
                this.label, this.thumbnail, this.contentIntent, this.flags});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // Both int fields are written as a field header followed by a raw writeInt, the same
        // pairing used for field 9.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.rank);
        ParcelWriter.writeString(parcel, 2, title);
        // Here flags is the method parameter, not the field, so the bitmaps and the PendingIntent
        // get the caller's parcel flags.
        ParcelWriter.writeParcelable(parcel, 3, icon, flags);
        ParcelWriter.writeString(parcel, 4, subtitle);
        ParcelWriter.writeString(parcel, 5, summary);
        ParcelWriter.writeParcelable(parcel, 6, thumbnail, flags);
        ParcelWriter.writeParcelable(parcel, 7, contentIntent, flags);
        ParcelWriter.writeString(parcel, 8, label);
        ParcelWriter.writeFieldHeader(parcel, 9, 4);
        // this.flags is needed here to write the field rather than the parameter of the same name.
        parcel.writeInt(this.flags);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public static final Parcelable.Creator<NotificationData> CREATOR = new ParcelCreator(20);
}
