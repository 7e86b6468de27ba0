/*
 * Holds thirteen nullable strings and flattens them into an Android Parcel; FormFieldProperties
 * stores one of these as its titles value. writeToParcel and Creator.createFromParcel both walk
 * the values in constructor order. Each string is written and read directly, with no presence
 * flag.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class FormFieldAddress(
    var zipcode: String? = null,
    var addressType: String? = null,
    var publicPlaceType: String? = null,
    var address: String? = null,
    var number: String? = null,
    var complement: String? = null,
    var district: String? = null,
    var state: String? = null,
    var city: String? = null,
    var bank: String? = null,
    var agency: String? = null,
    var accountNumber: String? = null,
    var accountDigit: String? = null
) : Parcelable {
    /**
     * Reads thirteen strings in constructor order. Nothing in the Parcel names the values, so the
     * read order must match writeToParcel exactly, or every later value lands in the wrong
     * property.
     */
    class Creator : Parcelable.Creator<FormFieldAddress> {
        override fun createFromParcel(parcel: Parcel): FormFieldAddress {
            return FormFieldAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FormFieldAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is the static CREATOR field that Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FormFieldAddress> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here mirrors createFromParcel. Adding a property means adding one write here and
     * one read there, at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipcode)
        parcel.writeString(addressType)
        parcel.writeString(publicPlaceType)
        parcel.writeString(address)
        parcel.writeString(number)
        parcel.writeString(complement)
        parcel.writeString(district)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(bank)
        parcel.writeString(agency)
        parcel.writeString(accountNumber)
        parcel.writeString(accountDigit)
    }
}
