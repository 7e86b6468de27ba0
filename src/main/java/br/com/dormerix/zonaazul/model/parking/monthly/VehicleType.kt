/*
 * Parcelable value holding a vehicle type's id, type text, description and a string-to-string
 * image map, written and read field by field in a fixed order. Each nullable non-string field is
 * preceded by an int flag, 0 for null and 1 for present, while strings are written directly.
 * writeToParcel and CREATOR.createFromParcel must therefore change together whenever a field is
 * added or moved.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class VehicleType(
        val image: Map<String, String>? = null,
        val vehicleTypeId: Int? = null,
        val type: String? = null,
        val description: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val image = this.image
        // Presence flag, then entry count, then key/value pairs
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The reader needs the count to know how many pairs follow: a two-entry map is written
            // as 1, 2, key, value, key, value.
            dest.writeInt(image.size)
            for ((key, value) in image) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        val vehicleTypeId = this.vehicleTypeId
        if (vehicleTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicleTypeId)
        }
        dest.writeString(type)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleType> {
        override fun createFromParcel(parcel: Parcel): VehicleType {
            val image: Map<String, String>?
            if (parcel.readInt() == 0) {
                image = null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they appear in the parcel.
                val map = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    map[key] = value
                }
                @Suppress("UNCHECKED_CAST")
                image = map as Map<String, String>
            }
            // The id int is only consumed when its flag is non-zero, matching the writer.
            val vehicleTypeId = if (parcel.readInt() != 0) parcel.readInt() else null
            val type = parcel.readString()
            val description = parcel.readString()
            return VehicleType(
                image,
                vehicleTypeId,
                type,
                description
            )
        }

        override fun newArray(size: Int): Array<VehicleType?> {
            return arrayOfNulls(size)
        }
    }
}
