/*
 * Declares a Parcelable with no fields. writeToParcel writes nothing and createFromParcel builds a
 * new instance without reading the parcel, so every instance carries the same empty state.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * The footer of a booking availability item.
 */
class BookingFooter : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingFooter> = object : Parcelable.Creator<BookingFooter> {
            override fun createFromParcel(parcel: Parcel) = BookingFooter()

            override fun newArray(size: Int): Array<BookingFooter?> = arrayOfNulls(size)
        }
    }
}
