/*
 * Models a link as an optional URL, label and action, and sends all three strings through a Parcel
 * in declaration order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class Link(
    val url: String? = null,
    val label: String? = null,
    val action: String? = null
) : Parcelable {
    override fun toString(): String {
        return "Link(url=$url, label=$label, action=$action)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order url, label, action must match the three readString calls in createFromParcel.
        // Because all three are strings, swapping either side moves values between fields without
        // any error.
        parcel.writeString(url)
        parcel.writeString(label)
        parcel.writeString(action)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                return Link(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }
}
