/*
 * Parcels a bottom card made of four optional strings: style, title, text and link. writeToParcel
 * writes them in that order, and the Creator reads them back by position in the same order, so
 * reordering or adding a field means changing both methods together.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class BottomCard(
    val style: String? = null,
    val title: String? = null,
    val text: String? = null,
    val link: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomCard> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(style)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(link)
    }

    class Creator : Parcelable.Creator<BottomCard> {
        override fun createFromParcel(parcel: Parcel): BottomCard {
            return BottomCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Lets the platform build typed arrays of this class, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<BottomCard?> {
            return arrayOfNulls(size)
        }
    }
}
