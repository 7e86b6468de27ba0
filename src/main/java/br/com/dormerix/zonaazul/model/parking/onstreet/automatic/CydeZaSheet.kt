/*
 * Carries six optional texts for a sheet through a Parcel. It writes them as strings in
 * declaration order and reads them back in that same order.
 */
package br.com.dormerix.zonaazul.model.parking.onstreet.automatic

import android.os.Parcel
import android.os.Parcelable

data class CydeZaSheet(
    val title: String? = null,
    val description: String? = null,
    val footnote: String? = null,
    val buttonTitle: String? = null,
    val confirmCancelButtonTitle: String? = null,
    val abortCancelButtonTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so these fields need no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(title)
        .also { parcel.writeString(description) }
        .also { parcel.writeString(footnote) }
        .also { parcel.writeString(buttonTitle) }
        .also { parcel.writeString(confirmCancelButtonTitle) }
        .also { parcel.writeString(abortCancelButtonTitle) }

    class Creator : Parcelable.Creator<CydeZaSheet> {
        /**
         * The arguments are positional: the six reads map to the fields in write order, so
         * reordering either side swaps the texts.
         */
        override fun createFromParcel(dataParcel: Parcel) = CydeZaSheet(
            dataParcel.readString(),
            dataParcel.readString(),
            dataParcel.readString(),
            dataParcel.readString(),
            dataParcel.readString(),
            dataParcel.readString()
        )

        override fun newArray(sizeArray: Int) = arrayOfNulls<CydeZaSheet>(sizeArray)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CydeZaSheet> = Creator()
    }
}
