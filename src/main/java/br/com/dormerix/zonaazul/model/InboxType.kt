/*
 * Holds an inbox style (two string maps for the top and bottom backgrounds, four color strings and
 * a banner URL) so it can be passed through an Android Parcel. writeToParcel writes the fields in
 * a fixed order, and Creator.createFromParcel reads them back in that same order. A field added or
 * moved must change in both places at the same position, or every later read is shifted. CREATOR
 * is a static field through @JvmField, so Java-side Parcel code can find it.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class InboxType(
    val backgroundTop: MutableMap<String, String>?,
    val backgroundBottom: MutableMap<String, String>?,
    val titleColor: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val accentColor: String?,
    val bannerUrl: String?
) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each map is written as a presence flag, its size and then the key/value pairs
        val backgroundTop = this.backgroundTop
        // A null map writes only the 0 flag and no size, so the reader must test the flag before
        // it reads a size.
        if (backgroundTop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundTop.size)
            for ((key, value) in backgroundTop) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        val backgroundBottom = this.backgroundBottom
        if (backgroundBottom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundBottom.size)
            for ((key, value) in backgroundBottom) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        // The plain strings need no presence flag because writeString accepts null and readString
        // returns it.
        parcel.writeString(titleColor)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(accentColor)
        parcel.writeString(bannerUrl)
    }

    class Creator : Parcelable.Creator<InboxType> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InboxType {
            val backgroundTop: MutableMap<String, String>?
            if (parcel.readInt() == 0) {
                backgroundTop = null
            } else {
                val size = parcel.readInt()
                // readString returns String?, so the map is built with nullable types and then
                // cast without a per-entry check. The key is read before the value, so size 2
                // reads key, value, key, value. LinkedHashMap keeps the written order.
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) { map[parcel.readString()] = parcel.readString() }
                backgroundTop = map as MutableMap<String, String>
            }
            var backgroundBottom: MutableMap<String, String>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) { map[parcel.readString()] = parcel.readString() }
                backgroundBottom = map as MutableMap<String, String>
            }
            // Constructor arguments are evaluated left to right, so the five reads match the write
            // order, from titleColor to bannerUrl.
            return InboxType(
                backgroundTop,
                backgroundBottom,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InboxType>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxType> = Creator()
    }
}
