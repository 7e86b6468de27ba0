/*
 * Data class for a fuel dashboard entry (id, title, plate, image URL and rendering mode) with
 * hand-written Parcelable support. writeToParcel writes the five strings in declaration order and
 * Creator reads them back in that same order, so adding a field means updating both.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class FuelDashboard(
        var id: String? = null,
        val title: String? = null,
        val registrationPlate: String? = null,
        val imageUrl: String? = null,
        var imageRenderingMode: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<FuelDashboard> {
        override fun createFromParcel(source: Parcel): FuelDashboard {
            val id = source.readString()
            val title = source.readString()
            val registrationPlate = source.readString()
            val imageUrl = source.readString()
            // writeString accepts null and readString gives it back, so each of the five fields
            // can round-trip as null without a separate flag.
            val imageRenderingMode = source.readString()
            return FuelDashboard(id, title, registrationPlate, imageUrl, imageRenderingMode)
        }

        override fun newArray(size: Int): Array<FuelDashboard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelDashboard> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(registrationPlate)
        dest.writeString(imageUrl)
        dest.writeString(imageRenderingMode)
    }
}
