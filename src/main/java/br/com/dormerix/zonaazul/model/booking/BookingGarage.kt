/*
 * Models a fare's garage as a data class whose four nullable fields are written to a parcel with
 * writeValue and read back by CREATOR in the same order.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * The garage of a booking fare: its id, name, the route link to it and the confirmation the user must accept before booking.
 */
data class BookingGarage(
    val id: Long? = null,
    val name: String? = null,
    val urlGarageRoute: String? = null,
    val confirmationInfo: BookingConfirmationInfo? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        // urlGarageRoute is kept as plain text, and nothing here checks its format.
        dest.writeValue(urlGarageRoute)
        // writeValue writes a Parcelable together with its class name, which is why
        // createFromParcel passes a class loader so that readValue can rebuild the
        // BookingConfirmationInfo.
        dest.writeValue(confirmationInfo)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingGarage> = object : Parcelable.Creator<BookingGarage> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BookingGarage {
                val loader = BookingGarage::class.java.classLoader
                return BookingGarage(
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as BookingConfirmationInfo?
                )
            }

            override fun newArray(size: Int): Array<BookingGarage?> = arrayOfNulls(size)
        }
    }
}
