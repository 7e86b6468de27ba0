/*
 * Holds the remaining OTP time and whether the number may be changed, and parcels both in a fixed
 * order with a presence flag for each.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class OTPAuth(
    val remainingTime: Long?,
    var canChangeNumber: Boolean?): Parcelable {
    companion object CREATOR : Parcelable.Creator<OTPAuth> {
        override fun createFromParcel(parcel: Parcel): OTPAuth {
            return OTPAuth(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }
        override fun newArray(size: Int): Array<OTPAuth?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        remainingTime?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
        // A Boolean takes two ints: false writes 1 then 0, which passes the reader's takeIf and
        // reads back as false, while null writes a lone 0 and nothing more.
        canChangeNumber?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
    }
}
