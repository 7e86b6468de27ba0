/*
 * Holds one item's id, label, two Bitmaps, two text strings, a PendingIntent and a Notification2
 * payload, and writes them as parcel fields 1 to 8 in declaration order. Only id is a primitive,
 * so it alone gets an explicit writeHeader before its raw int; the strings and parcelables each go
 * through a ParcelWriter call that takes the field number directly. Equality and hashing cover all
 * eight fields in the same order.
 */
package app.creator;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.cache.ParcelWriter;
import app.common.ArgChecks;
import app.parcel.BaseParcelable;

import java.util.Arrays;

public final class ItemDetails extends BaseParcelable {

    public int id;

    public String label;

    public Bitmap image;

    public Bitmap thumbnail;

    public String text;

    public String description;

    public PendingIntent action;

    public Notification2 payload;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ItemDetails)) {
            return false;
        }

        ItemDetails itemDetails = (ItemDetails) o;
        // The chain short-circuits, so the id and label are compared first, and the bitmaps,
        // intent and payload are compared only when every earlier field matches.
        return ArgChecks.equal(id, itemDetails.id) &&
                ArgChecks.equal(label, itemDetails.label) &&
                ArgChecks.equal(image, itemDetails.image) &&
                ArgChecks.equal(thumbnail, itemDetails.thumbnail) &&
                ArgChecks.equal(text, itemDetails.text) &&
                ArgChecks.equal(description, itemDetails.description) &&
                ArgChecks.equal(action, itemDetails.action) &&
                ArgChecks.equal(payload, itemDetails.payload);
    }

    @Override
    public final int hashCode() {
        // id is boxed to an Integer, whose hash is the id value itself.
        return Arrays.hashCode(new Object[]{id, label, image, thumbnail, text, description, action, payload});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Size 4 matches the int id written next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(id);
        ParcelWriter.writeString(parcel, 2, label);
        // Both bitmaps, the PendingIntent and the payload are written with the flags this call
        // received.
        ParcelWriter.writeParcelable(parcel, 3, image, flags);
        ParcelWriter.writeParcelable(parcel, 4, thumbnail, flags);
        ParcelWriter.writeString(parcel, 5, text);
        ParcelWriter.writeString(parcel, 6, description);
        ParcelWriter.writeParcelable(parcel, 7, action, flags);
        ParcelWriter.writeParcelable(parcel, 8, payload, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<ItemDetails> CREATOR = new PayParcelCreator(4);
}
