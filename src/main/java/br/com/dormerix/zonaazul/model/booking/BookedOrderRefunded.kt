/*
 * Writes its four nullable strings to a Parcel by hand and rebuilds them in CREATOR, reading in
 * the same order as the constructor parameters.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

/**
 * The refund of a cancelled booking: the texts to show and how it was paid back (the payment type's detail and image).
 */
data class BookedOrderRefunded(
    val title: String? = null,
    val text: String? = null,
    val paymentTypeDetail: String? = null,
    val paymentTypeImageUrl: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null string comes back as null; the
        // reading side must therefore use readValue too.
        dest.writeValue(title)
        dest.writeValue(text)
        dest.writeValue(paymentTypeDetail)
        dest.writeValue(paymentTypeImageUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookedOrderRefunded> = object : Parcelable.Creator<BookedOrderRefunded> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BookedOrderRefunded {
                val loader = BookedOrderRefunded::class.java.classLoader
                return BookedOrderRefunded(
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<BookedOrderRefunded?> = arrayOfNulls(size)
        }
    }
}
