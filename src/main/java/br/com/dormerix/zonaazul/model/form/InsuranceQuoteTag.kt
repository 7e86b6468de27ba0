/*
 * Writes a quote tag to a Parcel as a title string followed by two colors, and createFromParcel
 * reads them back in the same order.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ThemeColor

class InsuranceQuoteTag (
    val title: String? = null,
    val titleColor: ThemeColor? = null,
    val backgroundColor: ThemeColor? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(title)
        // writeParcelable handles a null color itself, so no presence flag is needed, and the
        // reader passes this class's loader to readParcelable to rebuild it.
        p0.writeParcelable(titleColor, p1)
        p0.writeParcelable(backgroundColor, p1)
    }

    companion object CREATOR : Parcelable.Creator<InsuranceQuoteTag> {
        override fun createFromParcel(parcel: Parcel): InsuranceQuoteTag = InsuranceQuoteTag(
                parcel.readString(),
                parcel.readParcelable(InsuranceQuoteTag::class.java.classLoader),
                parcel.readParcelable(InsuranceQuoteTag::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<InsuranceQuoteTag?> {
            return arrayOfNulls(size)
        }
    }
}
