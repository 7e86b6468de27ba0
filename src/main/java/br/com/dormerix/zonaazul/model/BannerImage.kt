/*
 * Pairs an optional string-to-string image map with an optional aspect ratio and parcels both.
 * writeToParcel encodes the map, and readImage in the companion decodes it. The constructor calls
 * readImage before it reads the aspect-ratio flag and value, which mirrors the write order. Any
 * change to the map encoding must be made in both places.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class BannerImage(
    val image: Map<String, String>? = null,
    val aspectRatio: Float? = null
) : Parcelable {
    /**
     * readImage has to run first because the map comes before the aspect ratio in the parcel.
     */
    constructor(parcel: Parcel) : this(
        readImage(parcel),
        if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Map is written as a presence flag, its size, then key/value pairs
        val image = this.image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written first so the reader knows how many pairs to read; a two-entry
            // map writes 1, 2 and then four strings.
            parcel.writeInt(image.size)
            for ((key, value) in image) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        // The aspect ratio follows the map and has its own presence flag; a 0 ends the data.
        val aspectRatio = this.aspectRatio
        if (aspectRatio == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeFloat(aspectRatio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerImage> {
        override fun createFromParcel(parcel: Parcel): BannerImage {
            return BannerImage(parcel)
        }

        override fun newArray(size: Int): Array<BannerImage?> {
            return arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        private fun readImage(parcel: Parcel): Map<String, String>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // A LinkedHashMap keeps the entries in the order they were written, sized up front
            // from the count. Its types are nullable because readString returns String?.
            val map = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                map[parcel.readString()] = parcel.readString()
            }
            return map as Map<String, String>
        }
    }
}
