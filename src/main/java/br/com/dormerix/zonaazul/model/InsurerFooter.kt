/*
 * Moves a footer's two nullable strings through a Parcel, text and then newUserInsurerTitle, with
 * the constructor reading them in the same order that writeToParcel writes them.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class InsurerFooter(
        val text: String? = null,
        val newUserInsurerTitle: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeString accepts null, so neither field needs a presence flag.
        writeString(text)
        writeString(newUserInsurerTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurerFooter> = object : Parcelable.Creator<InsurerFooter> {
            override fun createFromParcel(source: Parcel): InsurerFooter = InsurerFooter(source)
            override fun newArray(size: Int): Array<InsurerFooter?> = arrayOfNulls(size)
        }
    }
}
