/*
 * Holds one table row and makes it Parcelable: a title, a centre value, and left and right values,
 * each with an optional style string and an optional string map for its image. writeToParcel
 * writes the fields in declaration order and encodes each map as a presence flag followed by its
 * entries. CREATOR's createFromParcel must read in exactly that order, because a Parcel stores no
 * field names and a single skipped or extra read shifts every later field.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class TableItem(
        val style: String? = null,
        val title: String? = null,
        val titleLeft: String? = null,
        val titleRight: String? = null,
        val value: String? = null,
        val valueStyle: String? = null,
        val image: Map<String, String>? = null,
        val valueLeft: String? = null,
        val valueLeftStyle: String? = null,
        val imageLeft: Map<String, String>? = null,
        val valueRight: String? = null,
        val valueRightStyle: String? = null,
        val imageRight: Map<String, String>? = null,
        val center: Boolean = false) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(style)
        dest.writeString(title)
        dest.writeString(titleLeft)
        dest.writeString(titleRight)
        dest.writeString(value)
        dest.writeString(valueStyle)
        // A null map is written as int 0; a non-null one as int 1, then its entry count, then
        // alternating key and value strings. So {"url" to "a"} becomes 1, 1, "url", "a".
        // readStringMap handles everything after the flag.
        image.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { entry ->
                    dest.writeString(entry.key)
                    dest.writeString(entry.value)
                }
            }
        }
        dest.writeString(valueLeft)
        dest.writeString(valueLeftStyle)
        imageLeft.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { entry ->
                    dest.writeString(entry.key)
                    dest.writeString(entry.value)
                }
            }
        }
        dest.writeString(valueRight)
        dest.writeString(valueRightStyle)
        imageRight.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { entry ->
                    dest.writeString(entry.key)
                    dest.writeString(entry.value)
                }
            }
        }
        // The Boolean is stored as int 1 or 0. It is the last value written, matching the last
        // read in createFromParcel.
        dest.writeInt(if (center) 1 else 0)
    }

    object TYPE {
        const val ONE_COLUMN = "ONE_COLUMN"
        const val TWO_COLUMN = "TWO_COLUMN"
    }

    object STYLE {
        const val POSITIVE = "POSITIVE"
        const val NEGATIVE = "NEGATIVE"
        const val NEUTRAL = "NEUTRAL"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TableItem> = object : Parcelable.Creator<TableItem> {

            // Reads a size followed by that many key/value string pairs
            @Suppress("unchecked_cast")
            private fun readStringMap(parcel: Parcel): Map<String, String> {
                val size = parcel.readInt()
                // A LinkedHashMap keeps the entries in the order they were written, and size only
                // sets its initial capacity. A size of 0 gives an empty map, not null.
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    map.put(parcel.readString(), parcel.readString())
                }
                // This cast is not checked at runtime, so the entries hold whatever readString
                // returned.
                return map as Map<String, String>
            }

            override fun createFromParcel(parcel: Parcel): TableItem = TableItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        readStringMap(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        readStringMap(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        readStringMap(parcel)
                    },
                    parcel.readInt() != 0)

            // Parcel uses this for typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<TableItem?> = arrayOfNulls(size)
        }
    }
}
