/*
 * Pairs an integer id with an optional Date and exposes the id as the string identifier for
 * Comparable. It parcels the id as an int followed by the date through Java serialization.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ScheduleDate(
    var id: Int = 0,
    var date: Date? = null
) : Parcelable, Comparable {

    /**
     * Implements override identifier
     */
    override val identifier: String get() = "$id"

    /**
     * Parcelable creator
     */
    class Creator : Parcelable.Creator<ScheduleDate> {
        override fun createFromParcel(parcel: Parcel): ScheduleDate = ScheduleDate(
            id = parcel.readInt(),
            date = parcel.readSerializable() as Date?
        )

        override fun newArray(size: Int): Array<ScheduleDate?> = arrayOfNulls(size)
    }

    /**
     * Parcelable describe content
     */
    override fun describeContents() = 0

    /**
     * Parcelable write to parcel
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // writeSerializable accepts null, and readSerializable in Creator returns null for it, so
        // date needs no presence flag. The order, id then date, must match createFromParcel.
        out.writeSerializable(date)
    }

    companion object {
        /**
         * Parcelable creator field
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleDate> = Creator()
    }
}
