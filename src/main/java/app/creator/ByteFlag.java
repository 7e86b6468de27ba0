/*
 * Carries a boolean and a byte array, with the boolean as parcel field 1 and the bytes as field 2
 * of one parcel object.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import app.cache.ParcelWriter;
import app.common.ArgChecks;
import app.parcel.BaseParcelable;

import java.util.Arrays;

/**
 * Bearer class to carry a boolean flag and a byte array across the IPC boundary.
 *
 */
public final class ByteFlag extends BaseParcelable {

    public boolean flag;

    public byte[] data;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ByteFlag)) {
            return false;
        }

        ByteFlag byteFlag = (ByteFlag) o;
        // Arrays.equals compares the byte contents, so separate arrays holding identical bytes are
        // equal, and two null arrays also match.
        return ArgChecks.equal(flag, byteFlag.flag) &&
                Arrays.equals(data, byteFlag.data);
    }

    @Override
    public final int hashCode() {
        // The array is reduced to its content hash before boxing, which keeps hashCode in line
        // with the content-based equals; putting the raw array in would hash its identity.
        return Arrays.hashCode(new Object[]{flag, Arrays.hashCode(data)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Size 4 is the width of the int that follows, because the boolean travels as an int: 1
        // for true, 0 for false.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.writeByteArray(parcel, 2, data);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<ByteFlag> CREATOR = new PayParcelCreator(0);
}
