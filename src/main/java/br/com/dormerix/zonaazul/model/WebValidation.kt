/*
 * Carries a URL and a callback URL and makes them Parcelable by hand, so writeToParcel and CREATOR
 * must keep the same field order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class WebValidation(
    var url: String? = null,
    var callbackUrl: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebValidation> = object : Parcelable.Creator<WebValidation> {
            // Reads both strings in the order writeToParcel writes them; swapping either side
            // would load url into callbackUrl.
            override fun createFromParcel(`in`: Parcel): WebValidation = WebValidation().apply {
                url = `in`.readString()
                callbackUrl = `in`.readString()
            }

            override fun newArray(size: Int): Array<WebValidation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(url)
        writeString(callbackUrl)
    }
}
