/*
 * Carries one booking entry's display text, image and detail links, plus an optional numeric local
 * id, and makes it a Parcelable. CREATOR rebuilds an item through the Parcel constructor, which
 * reads fields in exactly the order writeToParcel writes them. A nullable Long cannot be written
 * directly, so localId travels as a presence flag followed by the value.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class BookingItem (
    val id: String? = null,
    val localId: Long? = null,
    val callout: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val detailUrl: String? = null
) : Parcelable {
    /**
     * Reading order must match writeToParcel, because Parcel has no field names: id, then the
     * localId flag and value, then the five remaining strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Presence flag followed by the value, when set
        val localId = this.localId
        // Writing 0 alone for null means the reader must not consume a long; for localId 5 the
        // parcel gets 1 and then 5L.
        if (localId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(localId)
        }
        parcel.writeString(callout)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(imageUrl)
        parcel.writeString(detailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an all-null array of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<BookingItem> {
        override fun createFromParcel(parcel: Parcel): BookingItem {
            return BookingItem(parcel)
        }

        override fun newArray(size: Int): Array<BookingItem?> {
            return arrayOfNulls(size)
        }
    }
}
