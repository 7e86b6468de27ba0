/*
 * Holds one vehicle model's id, brand, name, image and a list of per-year entries, and flattens
 * that tree into an Android Parcel. writeToParcel writes fields in a fixed order and the Parcel
 * constructor reads them back in the same order. Each year is handed to VehicleModelYear, which in
 * turn hands each version to VehicleModelVersion. Any change to one field's write must be mirrored
 * in the read, or every later value in the Parcel shifts.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleModelDetail(
        val id: Long?,
        val brand: String?,
        val model: String?,
        val imageUrl: String?,
        val years: List<VehicleModelYear>?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; the list also carries its size.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<VehicleModelYear>(size).apply {
                    repeat(size) { add(VehicleModelYear.createFromParcel(parcel)) }
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeString(imageUrl)
        if (years == null) {
            parcel.writeInt(0)
            // Returning early works only because years is the last field written, so nothing else
            // is skipped.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(years.size)
        for (year in years) {
            year.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleModelDetail> {
        override fun createFromParcel(parcel: Parcel): VehicleModelDetail {
            return VehicleModelDetail(parcel)
        }

        override fun newArray(size: Int): Array<VehicleModelDetail?> {
            return arrayOfNulls(size)
        }
    }
}
