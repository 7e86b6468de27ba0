/*
 * Holds a discount's title, value, style and type strings, all nullable, as a Parcelable, writing
 * them in declaration order and reading them back in that same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class EstaparPayDiscount(
    val title: String? = null,
    val value: String? = null,
    val style: String? = null,
    val discountType: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(value)
        writeString(style)
        writeString(discountType)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EstaparPayDiscount> {
            override fun createFromParcel(parcel: Parcel): EstaparPayDiscount =
                EstaparPayDiscount(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<EstaparPayDiscount?> = arrayOfNulls(size)
        }
    }
}
