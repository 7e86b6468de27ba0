/*
 * Models one bookable period as a data class whose four nullable fields go into a parcel through
 * writeValue and come back through CREATOR with readValue in the same order.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * One bookable period: its day and its start and end date-times.
 */
data class BookingDate(
    val date: String? = null,
    val initialDateTime: String? = null,
    val finishDateTime: String? = null,
    val day: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, null included, so a missing date or day reads
        // back as null rather than as a default.
        dest.writeValue(date)
        dest.writeValue(initialDateTime)
        dest.writeValue(finishDateTime)
        dest.writeValue(day)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDate> = object : Parcelable.Creator<BookingDate> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BookingDate {
                val loader = BookingDate::class.java.classLoader
                return BookingDate(
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Int?
                )
            }

            override fun newArray(size: Int): Array<BookingDate?> = arrayOfNulls(size)
        }
    }
}
