/*
 * Holds a dispute's open date, description, status, status description and status colour as
 * nullable strings, and flattens them into a Parcel as five strings.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class TagDispute(
        var openDate: String? = null,
        var description: String? = null,
        var status: String? = null,
        var statusDescription: String? = null,
        var statusColor: String? = null
): Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Must match the Parcel constructor's read order exactly, because a Parcel stores values by
     * position with no field names. Swapping two lines would silently swap those fields on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(openDate)
        dest.writeString(description)
        dest.writeString(status)
        dest.writeString(statusDescription)
        dest.writeString(statusColor)
    }

    companion object CREATOR : Parcelable.Creator<TagDispute> {
        override fun createFromParcel(parcel: Parcel): TagDispute {
            return TagDispute(parcel)
        }

        override fun newArray(size: Int): Array<TagDispute?> {
            return arrayOfNulls(size)
        }
    }
}
