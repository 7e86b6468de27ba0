/*
 * Describes a gas station by id, coordinates, address, name and distance, and lets Android pass it
 * as a Parcelable. All six fields are nullable and read-only. writeToParcel writes them in a fixed
 * order, and CREATOR rebuilds them in that same order. Each nullable number is written as a
 * presence int followed by the value.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class GasStation(

        val id: Long? = null,

        val lat: Double? = null,

        val lng: Double? = null,

        val address: String? = null,

        val name: String? = null,

        val distance: Float? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // id is a Long, so the value after its marker is written with writeLong and must be
            // read back with readLong.
            id?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            lat?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            lng?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            // writeString accepts null, so address and name need no separate marker.
            writeString(address)
            writeString(name)
            distance?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object: Parcelable.Creator<GasStation> {
            // A station with only lat 1.0 and lng 2.0 set is read back as 0, 1,1.0, 1,2.0, null,
            // null, 0, so id and distance become null.
            override fun createFromParcel(parcel: Parcel) = GasStation (
                    id = if(parcel.readInt() != 0) parcel.readLong() else null,
                    lat = if(parcel.readInt() != 0) parcel.readDouble() else null,
                    lng = if(parcel.readInt() != 0) parcel.readDouble() else null,
                    address = parcel.readString(),
                    name = parcel.readString(),
                    distance = if(parcel.readInt() != 0) parcel.readFloat() else null
            )

            override fun newArray(size: Int): Array<GasStation?> = arrayOfNulls(size)
        }

    }


}
