/*
 * Carries six optional strings (a title, a text, an email, masked email and phone values, and an
 * action label) and passes them between Android components as a Parcelable. Both sides of the
 * parcel follow constructor order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class TrustedDeviceSheet(val title: String? = null,
                              val text: String? = null,
                              var email: String? = null,
                              var maskedEmail: String? = null,
                              val maskedPhoneNumber: String? = null,
                              val actionLabel: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must match createFromParcel, which passes its reads to the constructor by position; swapping
     * two writes would silently swap those fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(email)
        dest.writeString(maskedEmail)
        dest.writeString(maskedPhoneNumber)
        dest.writeString(actionLabel)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrustedDeviceSheet> = object : Parcelable.Creator<TrustedDeviceSheet> {
            override fun createFromParcel(input: Parcel): TrustedDeviceSheet {
                // Arguments are evaluated left to right, so the reads fill title through
                // actionLabel in order.
                return TrustedDeviceSheet(input.readString(), input.readString(), input.readString(),
                        input.readString(), input.readString(), input.readString())
            }

            override fun newArray(size: Int): Array<TrustedDeviceSheet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
