/*
 * Parcelable data class pairing a nullable label with a checked flag that defaults to false.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

data class InsurerTimeline(val label: String?, val checked: Boolean = false): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // checked goes out as the int 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InsurerTimeline> {
        override fun createFromParcel(parcel: Parcel): InsurerTimeline {
            return InsurerTimeline(
                label = parcel.readString(),
                checked = parcel.readInt() != 0
            )
        }

        override fun newArray(length: Int): Array<InsurerTimeline?> {
            return arrayOfNulls(length)
        }
    }
}
