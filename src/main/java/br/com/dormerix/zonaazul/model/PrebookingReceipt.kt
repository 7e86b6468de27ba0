/*
 * Holds the display strings of a prebooking receipt, such as plate, place, start and end times,
 * type and status. They travel through a Parcel as nine nullable strings.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class PrebookingReceipt(
        val registrationPlate: String?,
        val local: String?,
        val title: String?,
        val subtitle: String?,
        val initialDateTime: String?,
        val finishDateTime: String?,
        val type: String?,
        val calendarType: String?,
        val status: String?
): Parcelable {
    /**
     * This field order is the wire format. createFromParcel passes its reads to the constructor by
     * position, and every field is a String. So reordering the writes, the reads or the
     * constructor parameters swaps values with no error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(registrationPlate)
        dest.writeString(local)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(initialDateTime)
        dest.writeString(finishDateTime)
        dest.writeString(type)
        dest.writeString(calendarType)
        dest.writeString(status)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<PrebookingReceipt> {
            // Each readString takes the next string in write order. A null written for any field
            // reads back as null.
            override fun createFromParcel(source: Parcel): PrebookingReceipt {
                return PrebookingReceipt(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<PrebookingReceipt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
