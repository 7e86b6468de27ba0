/*
 * Parcels an optional string-to-string image map plus two text lines. The map is written as a 0/1
 * flag, then its size, then the key and value strings in iteration order. Reading rebuilds it as a
 * LinkedHashMap, so that order survives the round trip.
 */
package br.com.dormerix.zonaazul.model.help.center

import android.os.Parcel
import android.os.Parcelable

class HelpCategoriesHeader(
        var image: Map<String, String>? = null,
        var line1: String? = null,
        var line2: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        image?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // A map of two entries writes 1, 2, then key1, value1, key2, value2.
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } ?: dest.writeInt(0)
        // line1 and line2 come after the map, so the reader must finish the map entries before
        // reading them.
        dest.writeString(line1)
        dest.writeString(line2)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HelpCategoriesHeader> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = HelpCategoriesHeader(
                image = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        // Entries are read back exactly as written, without null checks
                        val map = LinkedHashMap<String?, String?>(size)
                        repeat(size) { map[parcel.readString()] = parcel.readString() }
                        map as Map<String, String>
                    }
                },
                line1 = parcel.readString(),
                line2 = parcel.readString()
        )

        override fun newArray(size: Int): Array<HelpCategoriesHeader?> = arrayOfNulls(size)
    }
}
