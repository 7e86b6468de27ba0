/*
 * Wraps a single nullable URL as a Parcelable. The parcel holds only that one string, and the
 * Parcel constructor reads it back from the same position.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class BankConsent(
    val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only one field is written, so describeContents and the reader need no flags.
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<BankConsent> {
        override fun createFromParcel(parcel: Parcel): BankConsent {
            return BankConsent(parcel)
        }

        override fun newArray(size: Int): Array<BankConsent?> {
            return arrayOfNulls(size)
        }
    }
}
