/*
 * Holds a monthly parking vehicle's id, plate, type and two string-keyed image maps, and turns
 * them into an Android Parcel and back. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order. The nullable id is written as a 0/1 presence flag and then its value.
 * Each map is written as a flag, an entry count and the key/value pairs.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class MonthlyParkingVehicle(
        val id: Long? = null,
        val registrationPlate: String? = null,
        val type: String? = null,
        val image: Map<String, String>? = null,
        val brandImage: Map<String, String>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyParkingVehicle> = Creator()
    }

    class Creator : Parcelable.Creator<MonthlyParkingVehicle> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; any mismatch would shift
         * every later read.
         */
        override fun createFromParcel(parcel: Parcel) = MonthlyParkingVehicle(
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readStringMap() },
                parcel.run { if (readInt() == 0) null else readStringMap() }
        )

        override fun newArray(size: Int): Array<MonthlyParkingVehicle?> = arrayOfNulls(size)
    }

    override fun toString() =
            "MonthlyParkingVehicle(id=$id, registrationPlate=$registrationPlate, type=$type, image=$image, brandImage=$brandImage)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A flag of 0 means null and no long follows; a flag of 1 is followed by the long.
        if (id == null) writeInt(0) else {
            writeInt(1)
            writeLong(id)
        }
        writeString(registrationPlate)
        writeString(type)

        // Example: a two-entry map is written as 1, 2, then key, value, key, value in the map's
        // iteration order; readStringMap reads them back in that order.
        if (image == null) writeInt(0) else {
            writeInt(1)
            writeInt(image.size)

            for ((key, value) in image) {
                writeString(key)
                writeString(value)
            }
        }

        if (brandImage == null) writeInt(0) else {
            writeInt(1)
            writeInt(brandImage.size)

            for ((key, value) in brandImage) {
                writeString(key)
                writeString(value)
            }
        }

        // Makes the run block, and so writeToParcel, return Unit.
        Unit
    }
}

// Reads an entry count followed by that many key/value string pairs, keeping their order.
@Suppress("UNCHECKED_CAST")
private fun Parcel.readStringMap(): Map<String, String> {
    val size = readInt()
    val map = LinkedHashMap<String?, String?>(size)
    repeat(size) { map[readString()] = readString() }
    return map as Map<String, String>
}
