/*
 * Parcels a team's name, code and image URL as three strings; createFromParcel passes them to the
 * constructor by position, so the read order must match writeToParcel.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

class BookingSoccer(
    val name: String? = null,
    val code: String? = null,
    val imageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        dest.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<BookingSoccer> {
        override fun createFromParcel(parcel: Parcel): BookingSoccer {
            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order.
            return BookingSoccer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookingSoccer?> {
            return arrayOfNulls(size)
        }
    }
}
