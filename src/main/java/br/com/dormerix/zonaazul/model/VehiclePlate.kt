/*
 * Holds a registration plate and its image URL, and parcels both strings.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class VehiclePlate(
        val registrationPlate: String? = null,
        val imageUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Write order must match the Parcel constructor: plate first, then image URL. Swapping either
     * side would silently exchange the two values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registrationPlate)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehiclePlate> {
        override fun createFromParcel(parcel: Parcel): VehiclePlate {
            return VehiclePlate(parcel)
        }

        override fun newArray(size: Int): Array<VehiclePlate?> {
            return arrayOfNulls(size)
        }
    }
}
