/*
 * Describes a banner's texts, link, colours, image URL and height, and parcels them field by
 * field. The Parcel constructor reads four strings, two ThemeColor parcelables, the image URL and
 * then the height flag, in the same order writeToParcel writes them. Adding a field means changing
 * both methods in step. The colour, image and height fields are var and can be changed after
 * construction.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val title: String? = null,
    val text: String? = null,
    val description: String? = null,
    val link: String? = null,
    var backgroundColor: ThemeColor? = null,
    var textColor: ThemeColor? = null,
    var imageUrl: String? = null,
    var height: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Banner::class.java.classLoader),
        parcel.readParcelable(Banner::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(description)
        parcel.writeString(link)
        parcel.writeParcelable(backgroundColor, flags)
        parcel.writeParcelable(textColor, flags)
        parcel.writeString(imageUrl)
        // A leading 0/1 flag marks whether the height is present
        val height = this.height
        if (height == null) {
            parcel.writeInt(0)
            // Returning early here means no height int follows the 0 flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
