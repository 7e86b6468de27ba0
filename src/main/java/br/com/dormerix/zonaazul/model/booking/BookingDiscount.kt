/*
 * Models one discount that a fare offers as a data class whose six nullable fields go into a
 * parcel through writeValue and are read back by CREATOR, by position, into the constructor.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * A discount a booking fare offers (by insurer, plate or partner): its id, title and value.
 */
data class BookingDiscount(
    val discountId: Long? = null,
    val title: String? = null,
    val label: String? = null,
    val value: Float? = null,
    val subtitle: String? = null,
    val documentDiscountType: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is discountId, title, label, value, subtitle, documentDiscountType, and
        // it must match the read order. Swapping two String fields would still run but would put
        // the texts in the wrong places.
        dest.writeValue(discountId)
        dest.writeValue(title)
        dest.writeValue(label)
        dest.writeValue(value)
        dest.writeValue(subtitle)
        dest.writeValue(documentDiscountType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDiscount> = object : Parcelable.Creator<BookingDiscount> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BookingDiscount {
                val loader = BookingDiscount::class.java.classLoader
                // Each cast must match the boxed type written at that position. Reading the
                // discountId slot as Float would throw ClassCastException.
                return BookingDiscount(
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Float?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<BookingDiscount?> = arrayOfNulls(size)
        }
    }
}
