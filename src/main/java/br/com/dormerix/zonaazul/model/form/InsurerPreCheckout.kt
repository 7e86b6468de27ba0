/*
 * Carries the data for an insurer pre-checkout step between Android components through a Parcel.
 * writeToParcel writes each field in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so the two methods must change together. Each nullable number or object is
 * preceded by a 0/1 presence int. Each list is written as a presence flag, then its size, then
 * every element through the element's own writeToParcel. Strings go through writeString, which
 * carries null by itself, so they need no flag.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is a mutable var. progress, paymentTimeline and title default to null, so callers
 * may leave them out.
 */
class InsurerPreCheckout(
    var id: Int?,
    var vehicleModel: String?,
    var quote: InsuranceQuote?,
    var total: Float?,
    var footerPaymentText: String?,
    var paymentOptions: List<InsurerPaymentOption>?,
    var webPaymentInfo: WebPaymentInfo?,
    var driverLicense: DriverLicense?,
    var progress: FormProgress? = null,
    var paymentTimeline: FormProgress? = null,
    var title: String? = null
) : Parcelable {
    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(vehicleModel)
        val quote = this.quote
        if (quote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The quote is written inline, with no class name in front of it, so the reader has to
            // call InsuranceQuote.CREATOR itself rather than use a generic readParcelable.
            quote.writeToParcel(parcel, flags)
        }
        val total = this.total
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(total)
        }
        parcel.writeString(footerPaymentText)
        val paymentOptions = this.paymentOptions
        if (paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements. Two options give 1, 2, option, option. An empty
            // list gives 1, 0 and reads back as an empty list, not as null.
            parcel.writeInt(paymentOptions.size)
            for (option in paymentOptions) {
                option.writeToParcel(parcel, flags)
            }
        }
        val webPaymentInfo = this.webPaymentInfo
        if (webPaymentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            webPaymentInfo.writeToParcel(parcel, flags)
        }
        val driverLicense = this.driverLicense
        if (driverLicense == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driverLicense.writeToParcel(parcel, flags)
        }
        val progress = this.progress
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        }
        val paymentTimeline = this.paymentTimeline
        if (paymentTimeline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // paymentTimeline has the same FormProgress type as progress, so only their position
            // in the parcel tells them apart. Swapping these two blocks here or in the reader
            // would silently exchange the two values.
            paymentTimeline.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    class Creator : Parcelable.Creator<InsurerPreCheckout> {
        override fun createFromParcel(parcel: Parcel): InsurerPreCheckout {
            // Each readInt() == 0 test consumes the presence flag, and the value is read only when
            // the flag is nonzero. This mirrors exactly what writeToParcel wrote.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val vehicleModel = parcel.readString()
            val quote = if (parcel.readInt() == 0) null else InsuranceQuote.CREATOR.createFromParcel(parcel)
            val total = if (parcel.readInt() == 0) null else parcel.readFloat()
            val footerPaymentText = parcel.readString()
            val paymentOptions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is sized from the count that was read, then filled by calling the
                // element CREATOR that many times.
                val list = ArrayList<InsurerPaymentOption>(size)
                repeat(size) { list.add(InsurerPaymentOption.CREATOR.createFromParcel(parcel)) }
                list
            }
            val webPaymentInfo = if (parcel.readInt() == 0) null else WebPaymentInfo.CREATOR.createFromParcel(parcel)
            val driverLicense = if (parcel.readInt() == 0) null else DriverLicense.CREATOR.createFromParcel(parcel)
            val progress = if (parcel.readInt() == 0) null else FormProgress.CREATOR.createFromParcel(parcel)
            val paymentTimeline = if (parcel.readInt() == 0) null else FormProgress.CREATOR.createFromParcel(parcel)
            val title = parcel.readString()
            // The arguments are positional, so their order has to match the constructor, not the
            // order in which the fields were read.
            return InsurerPreCheckout(
                id, vehicleModel, quote, total, footerPaymentText, paymentOptions,
                webPaymentInfo, driverLicense, progress, paymentTimeline, title
            )
        }

        override fun newArray(size: Int): Array<InsurerPreCheckout?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InsurerPreCheckout> = Creator()
    }
}
