/*
 * Parcels a payment history made of an optional current year, an optional list of years and an
 * optional list of invoices. Each value is prefixed with a 0/1 presence flag, and each list also
 * with its size, followed by raw longs for years and each PaymentInvoice's own fields for
 * invoices. createFromParcel reads flags, sizes and items in exactly the order writeToParcel
 * writes them.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class PaymentHistory(

    val currentYear: Long? = null,
    val years: List<Long>? = null,
    val invoices: List<PaymentInvoice>? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Nullable values are prefixed with a 0/1 presence flag
        if (currentYear == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(currentYear)
        }
        if (years == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For a two-entry list the parcel holds 1, 2, then the two longs.
            dest.writeInt(years.size)
            for (year in years) {
                dest.writeLong(year)
            }
        }
        if (invoices == null) {
            dest.writeInt(0)
            // Skipping the rest is fine only because invoices is the final value written.
            return
        }
        dest.writeInt(1)
        dest.writeInt(invoices.size)
        for (invoice in invoices) {
            invoice.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<PaymentHistory> {
        override fun createFromParcel(parcel: Parcel): PaymentHistory {

            return PaymentHistory(

                currentYear = if (parcel.readInt() == 0) null else parcel.readLong(),
                years = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size read here sets how many longs are consumed before the invoices
                    // flag.
                    val size = parcel.readInt()
                    val list = ArrayList<Long>(size)
                    repeat(size) {
                        list.add(parcel.readLong())
                    }
                    list
                },
                invoices = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<PaymentInvoice>(size)
                    repeat(size) {
                        // Each invoice consumes its own fields in sequence, so the next read
                        // starts at the following invoice.
                        list.add(PaymentInvoice.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentHistory?> {
            return arrayOfNulls(size)
        }
    }

}
