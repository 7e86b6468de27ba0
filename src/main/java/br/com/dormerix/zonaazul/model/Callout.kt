/*
 * Holds an optional styled label (text, text color, background color, icon) and lets Android pass
 * it between components as a Parcelable, so writeToParcel and createFromParcel must always handle
 * the fields in the same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class Callout(val text: String? = null, val textColor: String? = null, val backgroundColor: String? = null, val icon: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Callout> = object : Parcelable.Creator<Callout> {
            // Reads the four strings back in the order writeToParcel writes them, and a field
            // written as null comes back as null.
            override fun createFromParcel(parcel: Parcel): Callout {
                return Callout(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Callout?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(icon)
    }
}
