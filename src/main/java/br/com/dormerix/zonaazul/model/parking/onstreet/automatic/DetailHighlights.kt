/*
 * Holds the texts of a detail-highlights block and moves them through an Android Parcel by hand.
 * writeToParcel writes four fields in a fixed order, and Creator reads them back in that same
 * order, so any change to one side must be made to the other.
 */
package br.com.dormerix.zonaazul.model.parking.onstreet.automatic

import android.os.Parcel
import android.os.Parcelable

data class DetailHighlights(
    val title: String? = null,
    val description: String? = null,
    var highlights: List<String>? = null,
    var buttonTitle: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeStringList(highlights)
        parcel.writeString(buttonTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailHighlights> = Creator()
    }

    class Creator : Parcelable.Creator<DetailHighlights> {
        override fun createFromParcel(parcel: Parcel): DetailHighlights {
            return DetailHighlights(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DetailHighlights?> {
            return arrayOfNulls(size)
        }
    }

}
