/*
 * Models one filter as a data class whose id, label and selection flag are written to a parcel
 * with writeValue and read back by CREATOR in that order.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter of a booking availability (a kind of fare), and whether it is the selected one.
 */
data class BookingFilter(
    val id: Long? = null,
    val label: String? = null,
    val isSelected: Boolean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(label)
        // isSelected is a nullable Boolean, so null stays null after the round trip, and reading
        // it as a flag needs a check such as == true.
        dest.writeValue(isSelected)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingFilter> = object : Parcelable.Creator<BookingFilter> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BookingFilter {
                val loader = BookingFilter::class.java.classLoader
                return BookingFilter(
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Boolean?
                )
            }

            override fun newArray(size: Int): Array<BookingFilter?> = arrayOfNulls(size)
        }
    }
}
