/*
 * Holds an optional vehicle id and two selection flags and flattens them into a Parcel. The id
 * goes in as a presence flag plus a long, then each Boolean as an int of 1 or 0. createFromParcel
 * reads that same sequence, so the two must change together.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleSelector(
    val id: Long? = null,
    var selected: Boolean = false,
    val canSelect: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable id is preceded by a presence flag
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (canSelect) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VehicleSelector> {

        /**
         * Arguments are evaluated left to right, so the reads follow the write order; any nonzero
         * int is read back as true.
         */
        override fun createFromParcel(parcel: Parcel): VehicleSelector =
            VehicleSelector(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<VehicleSelector?> = arrayOfNulls(size)
    }
}
