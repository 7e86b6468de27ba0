/*
 * Holds a dashboard section (an optional card list, layout and height strings, an optional
 * highlight and a title) and flattens it into a Parcel. writeToParcel and createFromParcel mirror
 * each other field by field, using an int flag of zero to mark a null card list or highlight.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelListReader
import br.com.dormerix.zonaazul.model.ParcelListWriter

data class Section(
    val cards: List<Card>?,
    val cardsLayout: String? = null,
    val height: String? = null,
    val highlight: Highlight? = null,
    val title: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section =
            Section(
                if (parcel.readInt() == 0) null
                else {
                    // The card count follows the non-zero flag and sizes the list. The loop stops
                    // only when the returned index equals that count, so a size of 3 reads indices
                    // 0, 1 and 2.
                    val size = parcel.readInt()
                    val list = ArrayList<Card>(size)
                    var i = 0
                    // each call reads one card into the list and returns the next index
                    while (i != size) i = ParcelListReader.readInto(Card.CREATOR, parcel, list, i, 1)
                    list
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Highlight.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cards == null) dest.writeInt(0)
        else ParcelListWriter.write(dest, 1, cards).forEach { it.writeToParcel(dest, flags) }
        dest.writeString(cardsLayout)
        dest.writeString(height)
        // Highlight uses the same zero/one flag as the card list, so the title written after it
        // stays aligned on read.
        if (highlight == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            highlight.writeToParcel(dest, flags)
        }
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0
}
