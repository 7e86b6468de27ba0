/*
 * Models one fare as a data class. Its first twelve fields go into a parcel through writeValue,
 * title and highlights go through writeString and writeStringList, and CREATOR reads them back in
 * exactly that sequence. The nested garage, discounts and applied discount are Parcelable, so they
 * travel inside the same parcel. Several fields are var, which lets callers adjust the prices,
 * flags, title and highlights of an existing fare.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * One fare of a booking availability: its garage, the price breakdown, the discounts offered and the one applied, the benefits shown, and the title and highlights the checkout copies.
 */
data class BookingFare(
    var id: Long? = null,
    val garageGroupId: Long? = null,
    val garage: BookingGarage? = null,
    var subtotal: Float? = null,
    var serviceFee: Float? = null,
    val discount: Float? = null,
    var total: Float? = null,
    val discounts: List<BookingDiscount>? = null,
    val appliedDiscount: BookingDiscountApplied? = null,
    var isDiscountApplied: Boolean? = null,
    var supportsPromotionCode: Boolean? = null,
    val benefits: List<String>? = null,
    var title: String? = null,
    var highlights: List<String>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(garageGroupId)
        dest.writeValue(garage)
        dest.writeValue(subtotal)
        dest.writeValue(serviceFee)
        dest.writeValue(discount)
        dest.writeValue(total)
        dest.writeValue(discounts)
        dest.writeValue(appliedDiscount)
        dest.writeValue(isDiscountApplied)
        dest.writeValue(supportsPromotionCode)
        dest.writeValue(benefits)
        dest.writeString(title)
        // writeStringList and createStringArrayList form a pair that keeps a null highlights list
        // as null.
        dest.writeStringList(highlights)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingFare> = object : Parcelable.Creator<BookingFare> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BookingFare {
                // The loader is passed to readValue so that the nested BookingGarage,
                // BookingDiscount and BookingDiscountApplied values, written with their class
                // names, can be rebuilt.
                val loader = BookingFare::class.java.classLoader
                return BookingFare(
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as BookingGarage?,
                    parcel.readValue(loader) as Float?,
                    parcel.readValue(loader) as Float?,
                    parcel.readValue(loader) as Float?,
                    parcel.readValue(loader) as Float?,
                    parcel.readValue(loader) as List<BookingDiscount>?,
                    parcel.readValue(loader) as BookingDiscountApplied?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as List<String>?,
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<BookingFare?> = arrayOfNulls(size)
        }
    }
}
