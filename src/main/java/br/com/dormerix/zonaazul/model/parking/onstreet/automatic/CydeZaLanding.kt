/*
 * Holds display texts, highlight details, FAQ entries, terms and a confirmation sheet, and carries
 * them between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * share one wire format. Strings are written directly, while each nullable nested object is
 * preceded by an int flag: 0 means null and 1 means present. The reader must consume the fields in
 * exactly the order the writer emits them, because a Parcel stores no field names.
 */
package br.com.dormerix.zonaazul.model.parking.onstreet.automatic

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.Terms
import kotlinx.parcelize.parcelableCreator

data class CydeZaLanding(
    val title: String? = null,
    val description: String? = null,
    val detail: DetailHighlights? = null,
    val faq: List<Faq>? = null,
    val terms: Terms? = null,
    val confirmButtonTitle: String? = null,
    val confirmSheet: CydeZaSheet? = null
) : Parcelable {

    /**
     * Write order is title, description, detail flag, faq flag with size and items, terms flag,
     * button title, then sheet flag. A two-item faq becomes 1, 2, then both Faq payloads. An empty
     * list writes 1, 0 and reads back as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(title)
        .also { parcel.writeString(description) }
        .also { if (detail == null) parcel.writeInt(0) else parcel.writeInt(1).also { detail.writeToParcel(parcel, flags) } }
        .also { if (faq == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(faq.size).also { faq.forEach { it.writeToParcel(parcel, flags) } } } }
        .also { if (terms == null) parcel.writeInt(0) else parcel.writeInt(1).also { terms.writeToParcel(parcel, flags) } }
        .also { parcel.writeString(confirmButtonTitle) }
        .also { if (confirmSheet == null) parcel.writeInt(0) else parcel.writeInt(1).also { confirmSheet.writeToParcel(parcel, flags) } }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CydeZaLanding> {
        override fun createFromParcel(dataParcel: Parcel): CydeZaLanding {
            val title = dataParcel.readString()
            val description = dataParcel.readString()
            val detail = if (dataParcel.readInt() == 0) null else DetailHighlights.CREATOR.createFromParcel(dataParcel)
            val faq = if (dataParcel.readInt() == 0) {
                null
            } else {
                // The list is written as its size followed by each element
                val size = dataParcel.readInt()
                ArrayList<Faq>(size).apply {
                    repeat(size) { add(parcelableCreator<Faq>().createFromParcel(dataParcel)) }
                }
            }
            val terms = if (dataParcel.readInt() == 0) null else parcelableCreator<Terms>().createFromParcel(dataParcel)
            val confirmButtonTitle = dataParcel.readString()
            // This tests != 0 where the other fields test == 0, with the same outcome: any nonzero
            // flag means a sheet follows.
            val confirmSheet = if (dataParcel.readInt() != 0) CydeZaSheet.CREATOR.createFromParcel(dataParcel) else null
            return CydeZaLanding(title, description, detail, faq, terms, confirmButtonTitle, confirmSheet)
        }

        override fun newArray(sizeArray: Int) = arrayOfNulls<CydeZaLanding>(sizeArray)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CydeZaLanding> = Creator()
    }
}
