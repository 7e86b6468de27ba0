/*
 * Describes a parking garage with two optional integer ids, a name, an address and migration text,
 * and parcels them for Android. Each Int is written as a 0/1 presence flag followed by its value
 * when present, so the reader can restore null. Strings are written directly.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class ParkingGarage(
        val garageId: Int? = null,
        val id: Int? = null,
        val name: String? = null,
        val address: String? = null,
        val migrationInfo: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingGarage> = Creator()
    }

    class Creator : Parcelable.Creator<ParkingGarage> {
        /**
         * Order matters: garageId's flag and value come before id's. For garageId=null and id=7
         * the parcel starts 0, 1, 7.
         */
        override fun createFromParcel(parcel: Parcel) = ParkingGarage(
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<ParkingGarage?> = arrayOfNulls(size)
    }

    override fun toString() =
            "ParkingGarage(garageId=$garageId, id=$id, name=$name, address=$address, migrationInfo=$migrationInfo)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (garageId == null) writeInt(0) else {
            writeInt(1)
            writeInt(garageId)
        }
        if (id == null) writeInt(0) else {
            writeInt(1)
            writeInt(id)
        }

        writeString(name)
        writeString(address)
        writeString(migrationInfo)
    }
}
