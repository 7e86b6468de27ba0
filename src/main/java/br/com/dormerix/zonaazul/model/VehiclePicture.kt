/*
 * Describes one vehicle photo by position, status and image URL, and parcels the three strings in
 * declaration order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class VehiclePicture(
        val position: String? = null,
        val status: String? = null,
        val imageUrl: String? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. Parcel strings carry their own null marker, so
     * no presence flag is needed here, unlike the id fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(position)
        parcel.writeString(status)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehiclePicture> {
        override fun createFromParcel(parcel: Parcel): VehiclePicture {
            return VehiclePicture(parcel)
        }

        override fun newArray(size: Int): Array<VehiclePicture?> {
            return arrayOfNulls(size)
        }
    }
}
