/*
 * Holds a dashboard timer's start and end dates and a display value. It writes both dates as
 * Serializables and the value as a string, in the order that createFromParcel reads them.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Timer(
    val startDate: Date? = null,
    val endDate: Date? = null,
    val value: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Timer> {
        override fun createFromParcel(parcel: Parcel): Timer =
            Timer(parcel.readSerializable() as Date?, parcel.readSerializable() as Date?, parcel.readString())

        override fun newArray(size: Int): Array<Timer?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0
}
