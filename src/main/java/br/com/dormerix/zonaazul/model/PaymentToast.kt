/*
 * Carries a nullable title and text pair through a Parcel as two strings.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class PaymentToast(
        val title: String? = null,
        val text: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<PaymentToast> {
            // Reads title and then text, the same order writeToParcel uses. Either one may come
            // back null.
            override fun createFromParcel(parcel: Parcel): PaymentToast = PaymentToast(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<PaymentToast?> = arrayOfNulls(size)
        }
    }
}
