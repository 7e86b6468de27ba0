/*
 * Parcels an image URL and two text lines as three strings, with null carried by writeString
 * itself, so no presence flags are needed.
 */
package br.com.dormerix.zonaazul.model.help.center

import android.os.Parcel
import android.os.Parcelable

class HelpCategoryHeader(
        var imageUrl: String? = null,
        var line1: String? = null,
        var line2: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageUrl)
        writeString(line1)
        writeString(line2)
    }

    companion object CREATOR : Parcelable.Creator<HelpCategoryHeader> {
        /**
         * Reads the strings in the order writeToParcel wrote them; swapping the order on either
         * side would shift line1 into imageUrl and so on.
         */
        override fun createFromParcel(parcel: Parcel) = HelpCategoryHeader(
                imageUrl = parcel.readString(),
                line1 = parcel.readString(),
                line2 = parcel.readString()
        )

        override fun newArray(size: Int): Array<HelpCategoryHeader?> = arrayOfNulls(size)
    }
}
