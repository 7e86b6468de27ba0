/*
 * Carries a titled list of availability items as a Parcelable, writing its fields in a fixed order
 * that createFromParcel reads back in that same order.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

class BookingSection(
    val id: String? = null,
    val title: String? = null,
    val items: MutableList<BookingAvailabilityItem>? = null,
    val scrollDirection: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // Presence flag, then the size and each item
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                // Each item writes its fields inline, so the reader must call
                // BookingAvailabilityItem's CREATOR exactly size times to stay aligned.
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(scrollDirection)
    }

    companion object CREATOR : Parcelable.Creator<BookingSection> {
        override fun createFromParcel(parcel: Parcel): BookingSection {
            val id = parcel.readString()
            val title = parcel.readString()
            // A 0 flag means items was null; any other value means a count follows, so an empty
            // list comes back as an empty ArrayList, not null.
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<BookingAvailabilityItem>(size)
                for (i in 0 until size) {
                    list.add(BookingAvailabilityItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Read last because it was written after the items.
            val scrollDirection = parcel.readString()

            return BookingSection(id, title, items, scrollDirection)
        }

        override fun newArray(size: Int): Array<BookingSection?> {
            return arrayOfNulls(size)
        }
    }
}
