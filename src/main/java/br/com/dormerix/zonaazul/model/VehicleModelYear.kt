/*
 * Groups a year with its list of versions and parcels both, sitting between VehicleModelDetail and
 * VehicleModelVersion in the nested Parcel layout. Reads mirror writes field for field, so the
 * count written before the list tells the constructor how many VehicleModelVersion records to
 * pull.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleModelYear(
        val year: Int?,
        val versions: List<VehicleModelVersion>?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; the list also carries its size.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<VehicleModelVersion>(size).apply {
                    repeat(size) { add(VehicleModelVersion.createFromParcel(parcel)) }
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        if (versions == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // Example: two versions write 1, then 2, then each version's fields in list order. An
        // empty list writes 1, 0 and nothing after, which reads back as an empty list rather than
        // null.
        parcel.writeInt(versions.size)
        for (version in versions) {
            version.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleModelYear> {
        override fun createFromParcel(parcel: Parcel): VehicleModelYear {
            return VehicleModelYear(parcel)
        }

        override fun newArray(size: Int): Array<VehicleModelYear?> {
            return arrayOfNulls(size)
        }
    }
}
