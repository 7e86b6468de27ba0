/*
 * Carries one int code that is set only by the constructor and cannot change afterwards, written
 * as parcel field 1.
 */
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cache.ParcelWriter;
import app.common.ArgChecks;
import app.parcel.BaseParcelable;

import java.util.Arrays;

/**
 * Bearer class to carry a simple int across the IPC boundary.
 *
 */
public final class ResultCode extends BaseParcelable {

    public ResultCode(int code) {
        this.code = code;
    }

    public final int code;

    @Override
    public final boolean equals(Object o) {
        // There is no identity shortcut here; the instanceof test alone also rejects null.
        if (o instanceof ResultCode) {
            ResultCode that = (ResultCode) o;
            return ArgChecks.equal(this.code, that.code);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A boxed Integer hashes to its own value, so the hash is 31 plus the code; code 7 gives
        // 38.
        return Arrays.hashCode(new Object[]{code});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Size 4 is the width of the int code written next.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    @NonNull
    public static final Parcelable.Creator<ResultCode> CREATOR = new PayParcelCreator(9);
}
