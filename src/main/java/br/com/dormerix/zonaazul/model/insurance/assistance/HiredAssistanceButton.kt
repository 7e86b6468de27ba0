/*
 * Parcels an action button's title and url as two strings, written and read in the same order.
 * HiredAssistance writes its own presence flag before calling this, so none is written here.
 */
package br.com.dormerix.zonaazul.model.insurance.assistance

import android.os.Parcel
import android.os.Parcelable

data class HiredAssistanceButton(
    val title: String? = null,
    val url: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HiredAssistanceButton> =
            object : Parcelable.Creator<HiredAssistanceButton> {
                override fun createFromParcel(parcel: Parcel): HiredAssistanceButton {
                    return HiredAssistanceButton(
                        title = parcel.readString(),
                        url = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<HiredAssistanceButton?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title must come before url to match createFromParcel. writeString accepts null, so absent
     * values need no extra flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(url)
        }
    }
}
