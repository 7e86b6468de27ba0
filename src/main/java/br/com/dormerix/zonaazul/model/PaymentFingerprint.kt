/*
 * Holds four optional strings for a payment fingerprint, each defaulting to null, and writes them
 * to an Android Parcel in declaration order. Creator reads them back in that same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentFingerprint(
        val directoryServerId: String? = null,
        val directoryServerPublicKey: String? = null,
        val messageVersion: String? = null,
        val directoryServerRootCertificates: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so absent values come back as null without a separate presence
        // flag. The Long fields in ParkingSpaceBoard need such a flag.
        dest.writeString(directoryServerId)
        dest.writeString(directoryServerPublicKey)
        dest.writeString(messageVersion)
        dest.writeString(directoryServerRootCertificates)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentFingerprint> {
        override fun createFromParcel(parcel: Parcel): PaymentFingerprint {
            return PaymentFingerprint(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentFingerprint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFingerprint> = Creator()
    }
}
