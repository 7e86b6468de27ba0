/*
 * Carries one version entry of a vehicle model year and parcels it. VehicleModelYear writes and
 * reads these inline, one per list element, in a fixed order: an id presence flag, then four
 * strings.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleModelVersion(
        val id: Long?,
        val fipeVersionCode: String?,
        val name: String?,
        val fullName: String?,
        val fuelType: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no nullable long, so a null id becomes a single 0 int. A present id becomes 1
        // followed by the long, and the constructor reads the flag first.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(fipeVersionCode)
        parcel.writeString(name)
        parcel.writeString(fullName)
        parcel.writeString(fuelType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleModelVersion> {
        override fun createFromParcel(parcel: Parcel): VehicleModelVersion {
            return VehicleModelVersion(parcel)
        }

        override fun newArray(size: Int): Array<VehicleModelVersion?> {
            return arrayOfNulls(size)
        }
    }
}
