/*
 * Describes a heat map layer as a coordinate format string, a list of points and a color string.
 * As a data class, it gets equality and copy from these three fields. It is Parcelable, and the
 * point list is written inline, so writeToParcel and CREATOR must agree on the marker, the size
 * and the point order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class HeatMap(

        val coordinatesFormat: String? = null,

        var latLngList: List<CustomLatLng>? = null,

        val color: String? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(coordinatesFormat)
            // Presence marker, then the size, then each point written in place
            latLngList?.let {
                writeInt(1)
                writeInt(it.size)
                // The points carry no marker of their own, so the reader calls
                // CustomLatLng.CREATOR exactly size times. A list of two points is written as 1,
                // 2, then the fields of each point.
                it.forEach { point -> point.writeToParcel(this, flags) }
            } ?: writeInt(0)
            writeString(color)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object: Parcelable.Creator<HeatMap> {
            override fun createFromParcel(parcel: Parcel) = HeatMap (
                    coordinatesFormat = parcel.readString(),
                    latLngList = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // The list is created with its final capacity, since the size is known
                        // before the points are read.
                        ArrayList<CustomLatLng>(size).apply {
                            for (i in 0 until size) add(CustomLatLng.CREATOR.createFromParcel(parcel))
                        }
                    },
                    color = parcel.readString()
            )

            override fun newArray(size: Int): Array<HeatMap?> = arrayOfNulls(size)
        }

    }

}
