/*
 * A parcelable pair of a version number and an array of names. writeToParcel writes them as fields
 * 2 and 3 inside an object header. The header value from beginObjectHeader is passed to
 * finishObjectHeader to close it.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import qi.BaseParcelable;
import app.cache.ParcelWriter;

public final class VersionedNames extends BaseParcelable {

    public static final Parcelable.Creator<VersionedNames> CREATOR = new ParcelableCreator(9);
    public String names[];
    public int version;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        int version = this.version;
        // Field 2 is declared as 4 bytes, which matches the int written next.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(version);
        ParcelWriter.writeStringArray(parcel, 3, this.names);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
