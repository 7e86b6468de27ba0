/*
 * Describes a gas station brand for display: its brand key, title, image URL, distance and image
 * background color. Android can pass it as a Parcelable. writeToParcel and CREATOR handle the five
 * fields in the same order. The ThemeColor is written and read through its own Parcelable code.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * distance and imageBackgroundColor are var, so they can be set after construction. The other
 * three fields are fixed.
 */
class GasStationBrand(

        val brand: String? = null,

        val title: String? = null,

        val imageUrl: String? = null,

        var distance: Float? = null,

        var imageBackgroundColor: ThemeColor? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(brand)
            writeString(title)
            writeString(imageUrl)
            distance?.let { writeInt(1); writeFloat(it) } ?: writeInt(0)
            // writeParcelable handles a null color itself. On read, the class loader is needed so
            // that ThemeColor's CREATOR can be found.
            writeParcelable(imageBackgroundColor, flags)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object: Parcelable.Creator<GasStationBrand> {
            // distance is read as null when its marker is 0. Otherwise the following float is
            // read.
            override fun createFromParcel(parcel: Parcel) = GasStationBrand (
                    brand = parcel.readString(),
                    title = parcel.readString(),
                    imageUrl = parcel.readString(),
                    distance = if(parcel.readInt() != 0) parcel.readFloat() else null,
                    imageBackgroundColor = parcel.readParcelable(GasStationBrand::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<GasStationBrand?> = arrayOfNulls(size)
        }

    }

}
