/*
 * Pairs a quantity with a vehicle type and flattens both into an Android Parcel. The writer and
 * the CREATOR handle quantity and its presence flag first, then vehicleType, and must keep that
 * order.
 */
package br.com.dormerix.zonaazul.model.parking.access

import android.os.Parcel
import android.os.Parcelable

class ParkingAccessBalance(
    var quantity: Int? = null,
    var vehicleType: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val quantity = quantity
        // A leading 0 marks a null quantity, otherwise 1 and the value follow
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(vehicleType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingAccessBalance> = object : Parcelable.Creator<ParkingAccessBalance> {
            override fun createFromParcel(parcel: Parcel) = ParkingAccessBalance(
                quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                vehicleType = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ParkingAccessBalance?>(size)
        }
    }
}
