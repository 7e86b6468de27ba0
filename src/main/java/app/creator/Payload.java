/*
 * Wraps a raw byte array that is compared and hashed by content and written as field 1 through
 * ParcelWriter.b.
 */
package app.creator;

import android.os.Parcel;

import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;

import java.util.Arrays;

public final class Payload
    extends BaseParcelable
{
    public static final Creator<Payload> CREATOR = new ParcelCreator(10);

    public byte payload[];

    public Payload() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Payload) {
            obj = (Payload)obj;
            // Arrays.equals on byte arrays compares the length and each byte; two null payloads
            // are equal, but null and empty are not.
            return Arrays.equals(payload, ((Payload) (obj)).payload);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // An empty payload hashes to 32 and a null one to 31.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(Arrays.hashCode(payload))
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // flags is reused for the start value, since no nested parcelable is written.
        i = ParcelWriter.p(parcel, 20293);
        ParcelWriter.b(parcel, 1, payload);
        ParcelWriter.q(parcel, i);
    }
}
