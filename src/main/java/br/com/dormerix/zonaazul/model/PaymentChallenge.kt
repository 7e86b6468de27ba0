/*
 * Carries four required strings for a payment challenge and writes them to an Android Parcel in a
 * fixed order. Creator reads them back in that same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentChallenge(
    val acsReferenceNumber: String,
    val acsTransID: String,
    val acsSignedContent: String,
    val threeDSServerTransID: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(acsReferenceNumber)
        dest.writeString(acsTransID)
        dest.writeString(acsSignedContent)
        dest.writeString(threeDSServerTransID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentChallenge> {
        override fun createFromParcel(parcel: Parcel): PaymentChallenge {
            // Each readString is asserted non-null with !!, so if any of the four positions holds
            // a null string, reading throws instead of building the object.
            return PaymentChallenge(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentChallenge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentChallenge> = Creator()
    }
}
