/*
 * Records which discount or promotion code a fare has applied, as a data class whose five nullable
 * fields are written with writeValue and read back by CREATOR in the same order.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * The discount applied to a booking fare: which discount, or a promotion code, and the document it was checked with.
 */
data class BookingDiscountApplied(
    val discountId: Long? = null,
    val isDiscountApplied: Boolean? = null,
    val document: String? = null,
    val isPromotionCodeApplied: Boolean? = null,
    val promotionCode: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags are nullable and go through writeValue, so a flag that was never set stays
        // null after the round trip instead of turning into false.
        dest.writeValue(discountId)
        dest.writeValue(isDiscountApplied)
        dest.writeValue(document)
        dest.writeValue(isPromotionCodeApplied)
        dest.writeValue(promotionCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDiscountApplied> = object : Parcelable.Creator<BookingDiscountApplied> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BookingDiscountApplied {
                val loader = BookingDiscountApplied::class.java.classLoader
                // The Booleans sit in slots two and four and the Strings in slots three and five,
                // so reordering here alone would mix up document and promotionCode.
                return BookingDiscountApplied(
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<BookingDiscountApplied?> = arrayOfNulls(size)
        }
    }
}
