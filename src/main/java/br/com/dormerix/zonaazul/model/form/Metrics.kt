/*
 * Carries a screen id, a field name and an event name as nullable strings that can be passed
 * through a Parcel.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class Metrics(
        val screenId: String? = null,
        val fieldName: String? = null,
        val eventName: String? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * The strings go out in this order, and createFromParcel reads them back in the same order;
     * swapping either side would shift values between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenId)
        dest.writeString(fieldName)
        dest.writeString(eventName)
    }

    companion object CREATOR : Parcelable.Creator<Metrics> {
        override fun createFromParcel(parcel: Parcel) = Metrics(
                screenId = parcel.readString(),
                fieldName = parcel.readString(),
                eventName = parcel.readString())

        override fun newArray(length: Int): Array<Metrics?> = arrayOfNulls(length)
    }
}
