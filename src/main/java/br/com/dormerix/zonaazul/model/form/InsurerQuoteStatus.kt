/*
 * Wraps a single nullable status string that can travel through a Parcel. Nested objects group the
 * string constants for status values, types and transmission types. Only status is written and
 * read; the constants belong to no instance.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class InsurerQuoteStatus(val status: String?) : Parcelable {

    object STATUS {
        const val QUOTATION_START = "QUOTATION_START"
        const val QUOTATION_LOADING = "QUOTATION_LOADING"
        const val QUOTATION_READY = "QUOTATION_READY"
        const val TRANSMISSION = "TRANSMISSION"
        const val TRANSMISSION_HYBRID = "TRANSMISSION_HYBRID"
        const val PAYMENT_PENDING = "PAYMENT_PENDING"
        const val WAITING_BPO = "WAITING_BPO"
        const val FINISHED = "FINISHED"
        const val ERROR = "ERROR"
        const val CHECKOUT = "CHECKOUT"
        const val PROCESSING = "PROCESSING"
    }

    object TYPE {
        const val WHATSAPP = "WHATSAPP"
        const val TYPEFORM = "TYPEFORM"
    }

    object TRANSMISSION_TYPE {
        const val NATIVE = "NATIVE"
        const val HYBRID = "HYBRID"
    }

    /**
     * The parcel holds just the status string, so createFromParcel must read exactly one string
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<InsurerQuoteStatus> {
        override fun createFromParcel(parcel: Parcel) = InsurerQuoteStatus(parcel.readString())
        override fun newArray(length: Int): Array<InsurerQuoteStatus?> = arrayOfNulls(length)
    }

}
