/*
 * Holds the title, subtitle, two theme colors and an icon map for a monthly-parking info card, and
 * lets Android pass it between components as a Parcel. The secondary constructor must read fields
 * in exactly the order writeToParcel writes them: two strings, two parcelable colors, then the
 * icon block, which readIcon in the companion decodes. CREATOR rebuilds instances through that
 * constructor.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ThemeColor

data class InfoCard(
    val title: String? = null,
    val subtitle: String? = null,
    val backgroundColor: ThemeColor? = null,
    val textColor: ThemeColor? = null,
    val icon: Map<String, String>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(InfoCard::class.java.classLoader),
        parcel.readParcelable(InfoCard::class.java.classLoader),
        readIcon(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeParcelable(backgroundColor, flags)
        parcel.writeParcelable(textColor, flags)

        // Presence flag, entry count, then each key and value as strings
        if (icon == null) {
            // A null map writes only the 0 flag, so readIcon stops there and returns null; an
            // empty map writes 1 then 0 and comes back as an empty map.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon.size)
            for ((key, value) in icon) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoCard> {
        override fun createFromParcel(parcel: Parcel): InfoCard {
            return InfoCard(parcel)
        }

        override fun newArray(size: Int): Array<InfoCard?> {
            return arrayOfNulls(size)
        }

        // Reads the map in the layout written by writeToParcel
        @Suppress("UNCHECKED_CAST")
        private fun readIcon(parcel: Parcel): Map<String, String>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val map = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                map[parcel.readString()] = parcel.readString()
            }
            return map as Map<String, String>
        }
    }
}
