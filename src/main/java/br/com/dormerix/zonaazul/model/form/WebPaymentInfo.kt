/*
 * Holds web payment details and moves them through a Parcel. The nullable numbers are each
 * preceded by a 0/1 flag because a Parcel has no null form for primitives, while the strings go
 * straight through writeString. createFromParcel reads back in exactly the write order, so adding
 * or reordering a field means changing both methods together.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

data class WebPaymentInfo(
        val paymentLink: String?,
        val monthlyInstallments: Int?,
        val monthlyInstallmentValue: Float?,
        val callbackUrl: String?,
        val paymentType: String?,
        var token: String? = null,
        var processor: String? = null,
        var lastDigits: String? = null,
        val jsInjection: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentLink)
        // For example, monthlyInstallments = 3 is written as 1 then 3, and null as just 0, so the
        // reader knows whether to consume a second value.
        if (monthlyInstallments == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(monthlyInstallments)
        }
        if (monthlyInstallmentValue == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(monthlyInstallmentValue)
        }
        dest.writeString(callbackUrl)
        dest.writeString(paymentType)
        // token, processor and lastDigits are var and may change after construction, so the copy
        // gets whatever they hold when this method runs.
        dest.writeString(token)
        dest.writeString(processor)
        dest.writeString(lastDigits)
        dest.writeString(jsInjection)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WebPaymentInfo> {
        override fun createFromParcel(parcel: Parcel) = WebPaymentInfo(
                paymentLink = parcel.readString(),
                monthlyInstallments = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                monthlyInstallmentValue = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readFloat()
                },
                callbackUrl = parcel.readString(),
                paymentType = parcel.readString(),
                token = parcel.readString(),
                processor = parcel.readString(),
                lastDigits = parcel.readString(),
                jsInjection = parcel.readString()
        )

        override fun newArray(size: Int): Array<WebPaymentInfo?> = arrayOfNulls(size)
    }
}
