/*
 * Parcels a tag's title and two color values as nullable strings, written and read in the order
 * title, titleColor, backgroundColor.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

class BookingTag(
    val title: String?,
    val titleColor: String?,
    val backgroundColor: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(titleColor)
        dest.writeString(backgroundColor)
    }

    companion object CREATOR : Parcelable.Creator<BookingTag> {
        override fun createFromParcel(parcel: Parcel): BookingTag {
            // The constructor has no default values, so all three strings are passed, null
            // included, in write order.
            return BookingTag(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookingTag?> {
            return arrayOfNulls(size)
        }
    }
}
