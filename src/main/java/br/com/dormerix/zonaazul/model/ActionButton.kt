/*
 * Parcelable data class around one optional title, stored as a single nullable string.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class ActionButton(val title: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionButton> {
            // Reads back the lone string, so a null title round-trips as null.
            override fun createFromParcel(source: Parcel): ActionButton = ActionButton(source.readString())
            override fun newArray(size: Int): Array<ActionButton?> = arrayOfNulls(size)
        }
    }
}
