/*
 * Wraps an error's reference date, message, display mode and an optional ParkingCheckout, and
 * parcels them in declaration order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class ParkingCheckoutError(
    val referenceDate: String?,
    val message: String?,
    val errorDisplayMode: String?,
    val data: ParkingCheckout?): Parcelable {
    companion object CREATOR : Parcelable.Creator<ParkingCheckoutError> {
        override fun createFromParcel(parcel: Parcel): ParkingCheckoutError {
            return ParkingCheckoutError(
                parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else ParkingCheckout.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<ParkingCheckoutError?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(referenceDate)
        writeString(message)
        writeString(errorDisplayMode)
        // The checkout is written inline through its own writeToParcel after a presence int, with
        // no class name. For that reason createFromParcel mirrors it by checking the same flag and
        // then calling ParkingCheckout.CREATOR directly.
        if (data == null) writeInt(0) else {
            writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
