/*
 * Holds the outcome of a migration confirmation, an optional success flag and message, and passes
 * it through Android Parcels.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class MigrateConfirmResponse(
        val success: Boolean? = null,
        val message: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MigrateConfirmResponse> = Creator()
    }

    class Creator : Parcelable.Creator<MigrateConfirmResponse> {
        override fun createFromParcel(source: Parcel): MigrateConfirmResponse {
            return MigrateConfirmResponse(
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<MigrateConfirmResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(d: Parcel, flags: Int) {
        if (success == null) {
            d.writeInt(0)
        } else {
            d.writeInt(1)
            // A nullable Boolean becomes two ints, a presence flag and then 1 or 0, so null, false
            // and true are written as 0, then 1,0, then 1,1; on reading, any nonzero second int
            // becomes true.
            d.writeInt(if (success) 1 else 0)
        }
        d.writeString(message)
    }
}
