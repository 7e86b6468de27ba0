/*
 * A pair of strings, key and value, treated as one value. equals needs both pairs to pass
 * ArgChecks.l and hashCode combines both. writeToParcel emits key as field 1 and value as field 2.
 */
package app.creator;

import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class KeyValue2
    extends BaseParcelable
{
    public static final Creator<KeyValue2> CREATOR = new ParcelCreator(11);

    public String key;

    public String value;

    public KeyValue2() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyValue2) {
            obj = (KeyValue2)obj;
            // key is checked first, and && skips the value check when it fails.
            return ArgChecks.l(key, ((KeyValue2) (obj)).key) && ArgChecks.l(value, ((KeyValue2) (obj)).value);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Swapping key and value changes the hash, since Arrays.hashCode weights the first element
        // by an extra factor of 31.
        return Arrays.hashCode(new Object[] {
            key, value
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only strings are written, so the flags parameter is free to hold the start value.
        i = ParcelWriter.p(parcel, 20293);
        ParcelWriter.j(parcel, 1, key);
        ParcelWriter.j(parcel, 2, value);
        ParcelWriter.q(parcel, i);
    }
}
