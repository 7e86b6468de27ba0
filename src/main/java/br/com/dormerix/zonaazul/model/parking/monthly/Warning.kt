/*
 * Parcelable pair of title and subtitle strings, either of which may be null. writeToParcel writes
 * title then subtitle, and createFromParcel must read them in that same order or the two fields
 * swap.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class Warning(
    val title: String? = null,
    val subtitle: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Warning> {
        override fun createFromParcel(parcel: Parcel): Warning {
            val title = parcel.readString()
            val subtitle = parcel.readString()
            return Warning(
                title,
                subtitle
            )
        }

        override fun newArray(size: Int): Array<Warning?> {
            return arrayOfNulls(size)
        }
    }

}
