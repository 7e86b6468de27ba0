/*
 * Parcelable pair of title and value strings, written and read back in that order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class Discount(

    var title: String? = null,
    var value: String? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            // Swapping these two reads would swap title and value, since both are plain strings.
            override fun createFromParcel(parcel: Parcel): Discount =
                Discount(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
        }
    }
}
