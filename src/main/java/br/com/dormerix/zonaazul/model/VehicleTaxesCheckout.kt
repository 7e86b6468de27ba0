/*
 * Converts a data holder of checkout values to and from an Android Parcel. writeToParcel writes
 * every field in constructor order, and Creator.createFromParcel reads them back in exactly that
 * order, so both sides must change together. Nullable floats, booleans, typed lists and several
 * nested objects go through private Parcel helpers that put a 0/1 presence flag before the value.
 * Other nested objects use writeParcelable/readParcelable, which carry their own class
 * information. The static CREATOR field is the entry point the platform uses to rebuild instances.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.debits.IpvaDetail
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class VehicleTaxesCheckout(
    val items: List<VehicleTaxes>? = null,
    val preferredPaymentMethod: PaymentMethod? = null,
    var order: TaxDebitOrder? = null,
    val total: Float? = null,
    val subtotal: Float? = null,
    val serviceFee: Float? = null,
    val footerPaymentText: String? = null,
    val referenceDate: Date? = null,
    val paymentEnabled: Boolean = false,
    var singleChoice: Boolean = false,
    val totalDisplay: Float? = null,
    val transactionCost: Float? = null,
    val paymentOptions: List<PaymentOption>? = null,
    val successMessage: Message? = null,
    val hasPendingLicensing: Boolean? = false,
    val poll: List<PollQuestions>? = null,
    val statusInformation: VehicleTaxesStatusInformation? = null,
    var header: HeaderTaxes? = null,
    var ipvaDetails: List<IpvaDetail>? = null,
    var terms: Terms? = null,
    var vehicleInformation: CRLVData? = null,
    var details: TaxesDetails? = null,
    var promo: DashboardStackWidgetPromo? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VehicleTaxesCheckout> = Creator()
    }

    class Creator : Parcelable.Creator<VehicleTaxesCheckout> {
        override fun createFromParcel(source: Parcel): VehicleTaxesCheckout {
            // Arguments are positional, so each read must line up with the constructor parameter
            // and with the matching write in writeToParcel.
            return VehicleTaxesCheckout(
                source.readNullableTypedList(VehicleTaxes.CREATOR),
                source.readParcelable(VehicleTaxesCheckout::class.java.classLoader),
                source.readParcelable(VehicleTaxesCheckout::class.java.classLoader),
                source.takeIf { it.readInt() != 0 }?.readFloat(),
                source.takeIf { it.readInt() != 0 }?.readFloat(),
                source.takeIf { it.readInt() != 0 }?.readFloat(),
                source.readString(),
                source.readSerializable() as Date?,
                source.readInt() != 0,
                source.readInt() != 0,
                source.takeIf { it.readInt() != 0 }?.readFloat(),
                source.takeIf { it.readInt() != 0 }?.readFloat(),
                source.readNullableTypedList(parcelableCreator<PaymentOption>()),
                source.readParcelable(VehicleTaxesCheckout::class.java.classLoader),
                source.takeIf { it.readInt() != 0 }?.run { readInt() != 0 },
                source.readNullableTypedList(PollQuestions.CREATOR),
                if (source.readInt() != 0) VehicleTaxesStatusInformation.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) HeaderTaxes.CREATOR.createFromParcel(source) else null,
                source.readNullableTypedList(parcelableCreator<IpvaDetail>()),
                if (source.readInt() != 0) parcelableCreator<Terms>().createFromParcel(source) else null,
                if (source.readInt() != 0) CRLVData.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) parcelableCreator<TaxesDetails>().createFromParcel(source) else null,
                source.readParcelable(VehicleTaxesCheckout::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VehicleTaxesCheckout?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Write order here is the wire format that createFromParcel reads, field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeNullableTypedList(items, flags)
        dest.writeParcelable(preferredPaymentMethod, flags)
        dest.writeParcelable(order, flags)
        dest.writeNullableFloat(total)
        dest.writeNullableFloat(subtotal)
        dest.writeNullableFloat(serviceFee)
        dest.writeString(footerPaymentText)
        dest.writeSerializable(referenceDate)
        dest.writeInt(if (paymentEnabled) 1 else 0)
        dest.writeInt(if (singleChoice) 1 else 0)
        dest.writeNullableFloat(totalDisplay)
        dest.writeNullableFloat(transactionCost)
        dest.writeNullableTypedList(paymentOptions, flags)
        dest.writeParcelable(successMessage, flags)
        dest.writeNullableBoolean(hasPendingLicensing)
        dest.writeNullableTypedList(poll, flags)
        dest.writeNullableParcelable(statusInformation, flags)
        dest.writeNullableParcelable(header, flags)
        dest.writeNullableTypedList(ipvaDetails, flags)
        dest.writeNullableParcelable(terms, flags)
        dest.writeNullableParcelable(vehicleInformation, flags)
        dest.writeNullableParcelable(details, flags)
        dest.writeParcelable(promo, flags)
    }

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}

// Nullable values are written as a 0/1 presence flag followed by the value itself.
private fun Parcel.writeNullableFloat(value: Float?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeFloat(value)
    }
}

private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

/**
 * Unlike writeParcelable, no type information is written, so the reader must already know the
 * concrete class.
 */
private fun Parcel.writeNullableParcelable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/**
 * For example, a two-item list writes 1, 2, item1, item2, while an empty list writes 1, 0 and so
 * stays distinct from null, which writes only 0.
 */
private fun <T : Parcelable> Parcel.writeNullableTypedList(list: List<T>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            item.writeToParcel(this, flags)
        }
    }
}

/**
 * Reads the presence flag, then the count, then that many items through the given creator, undoing
 * writeNullableTypedList.
 */
private fun <T> Parcel.readNullableTypedList(creator: Parcelable.Creator<T>): ArrayList<T>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    // The capacity is preset from the count that was read.
    val list = ArrayList<T>(size)
    var i = 0
    while (i != size) {
        list.add(creator.createFromParcel(this))
        i++
    }
    return list
}
