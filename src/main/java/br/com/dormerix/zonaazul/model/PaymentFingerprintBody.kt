/*
 * Carries six optional strings and moves them through an Android Parcel. Parcel data has no field
 * names, so writeToParcel and Creator must keep the same order, or values would silently land in
 * the wrong properties.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentFingerprintBody(
    val deviceData: String?,
    val SDKTransactionID: String?,
    val SDKAppID: String?,
    val SDKReferenceNumber: String?,
    val SDKEphemeralPublicKey: String?,
    val messageVersion: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceData)
        dest.writeString(SDKTransactionID)
        dest.writeString(SDKAppID)
        dest.writeString(SDKReferenceNumber)
        dest.writeString(SDKEphemeralPublicKey)
        dest.writeString(messageVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentFingerprintBody> {
        override fun createFromParcel(parcel: Parcel): PaymentFingerprintBody {
            // The constructor arguments are positional, so the six reads fill deviceData through
            // messageVersion in the order they were written.
            return PaymentFingerprintBody(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentFingerprintBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFingerprintBody> = Creator()
    }
}
