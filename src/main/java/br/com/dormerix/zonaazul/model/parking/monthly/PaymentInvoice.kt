/*
 * Carries one monthly parking invoice as an Android Parcelable so it can be passed between
 * components. writeToParcel emits the ten fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order into the positional constructor, so
 * adding, removing or reordering a field means changing both sides together. Nested Tag and
 * MonthlyParkingOrder values are written inline behind a presence flag, while the payment method
 * goes through writeParcelable.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.PaymentMethod

data class PaymentInvoice(
    val id: Long? = null,
    val month: String? = null,
    val dueDate: String? = null,
    val formattedValue: String? = null,
    val originalFormattedValue: String? = null,
    val status: String? = null,
    val tag: Tag? = null,
    val paymentMethod: PaymentMethod? = null,
    val urlDownloadInvoice: String? = null,
    val order: MonthlyParkingOrder? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by an int flag: 0 when absent, 1 when present.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(month)
        parcel.writeString(dueDate)
        parcel.writeString(formattedValue)
        parcel.writeString(originalFormattedValue)
        parcel.writeString(status)
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The tag's fields are written directly, without a class name, which is why the reader
            // calls Tag.CREATOR rather than readParcelable.
            tag.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name itself and also handles null, so no presence flag
        // is written before it.
        parcel.writeParcelable(paymentMethod,flags)
        parcel.writeString(urlDownloadInvoice)
        if (order == null) {
            parcel.writeInt(0)
            // The order is the last field, so returning early leaves nothing else unwritten.
            return
        }
        parcel.writeInt(1)
        order.writeToParcel(parcel, flags)
        }

    override fun describeContents(): Int {
        return 0
        }

    class Creator : Parcelable.Creator<PaymentInvoice> {
        override fun createFromParcel(parcel: Parcel): PaymentInvoice {
            return PaymentInvoice(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<PaymentMethod>(PaymentInvoice::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MonthlyParkingOrder.CREATOR.createFromParcel(parcel)
            )
            }

        override fun newArray(size: Int): Array<PaymentInvoice?> {
            return arrayOfNulls(size)
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInvoice> = Creator()
        }
    }
