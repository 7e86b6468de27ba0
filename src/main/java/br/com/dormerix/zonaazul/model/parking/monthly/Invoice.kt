/*
 * Carries one monthly invoice's month, formatted value, status, tag and due date, and flattens it
 * to a Parcel for Android. Reads and writes must match field for field, and the tag is preceded by
 * an int flag so that a null tag survives the round trip.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class Invoice(
    val month: String? = null,
    val formattedValue: String? = null,
    val status: String? = null,
    val tag: Tag? = null,
    val dueDate: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0)Tag.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeString(formattedValue)
        parcel.writeString(status)

        if(tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag?.writeToParcel(parcel, flags)
        }

        parcel.writeString(dueDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            return Invoice(parcel)
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }
}
