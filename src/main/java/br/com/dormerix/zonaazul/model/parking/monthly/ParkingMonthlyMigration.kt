/*
 * Parcels a call-to-action string and an optional list of garages. The string is written first,
 * then a presence flag, and for a present list its size and each ParkingGarage's own fields
 * inline; createFromParcel reads them back in the same order.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class ParkingMonthlyMigration(

    val callToAction: String? = null,
    val garages: MutableList<ParkingGarage>? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callToAction)
        // Presence flag, then size and items
        if (garages == null) {
            dest.writeInt(0)
            // Returning early works only because the list is the last value; with null garages the
            // parcel holds just the string and a 0.
            return
        }
        dest.writeInt(1)
        dest.writeInt(garages.size)
        for (garage in garages) {
            garage.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<ParkingMonthlyMigration> {
        override fun createFromParcel(parcel: Parcel): ParkingMonthlyMigration {

            return ParkingMonthlyMigration(
                callToAction = parcel.readString(),
                garages = if (parcel.readInt() == 0) {
                    null
                } else {
                    // With two garages the parcel holds 1, 2, then the first garage's fields
                    // followed by the second's.
                    val size = parcel.readInt()
                    val list = ArrayList<ParkingGarage>(size)
                    repeat(size) {
                        list.add(ParkingGarage.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<ParkingMonthlyMigration?> {
            return arrayOfNulls(size)
        }
    }

}
