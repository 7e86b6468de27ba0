/*
 * Carries a title and an image URL that Android can pass as a Parcelable. Both strings are
 * nullable and are written and read in the same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class HeaderTaxes(

        val title: String?,

        val imageUrl: String?

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(imageUrl)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object: Parcelable.Creator<HeaderTaxes> {
            // The title must be read first, as it was written first. Swapping the two reads would
            // exchange the values.
            override fun createFromParcel(parcel: Parcel) = HeaderTaxes (
                    title = parcel.readString(),
                    imageUrl = parcel.readString()
            )

            override fun newArray(size: Int): Array<HeaderTaxes?> = arrayOfNulls(size)
        }

    }

}
