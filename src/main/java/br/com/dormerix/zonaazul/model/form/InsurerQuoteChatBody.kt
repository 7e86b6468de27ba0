/*
 * Wraps a single optional registration plate so it can cross a Parcel. writeToParcel writes it as
 * one string, and Creator reads that one string back into the constructor.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

data class InsurerQuoteChatBody(
    val registrationPlate: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the default null plate needs no presence flag.
        parcel.writeString(registrationPlate)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<InsurerQuoteChatBody> {
        override fun createFromParcel(parcel: Parcel): InsurerQuoteChatBody =
            InsurerQuoteChatBody(parcel.readString())

        override fun newArray(size: Int): Array<InsurerQuoteChatBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InsurerQuoteChatBody> = Creator()
    }
}
