/*
 * Parcelable summary row of three nullable strings, title, value and style, written and read back
 * in that order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class AdditionalSummaryItem(
    val title: String? = null,
    val value: String? = null,
    val style: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
        dest.writeString(style)
    }

    /**
     * String constants named by tone; style is an unrestricted String, so nothing here forces it
     * to hold one of them.
     */
    object TYPE {
        const val NEUTRAL = "NEUTRAL"
        const val POSITIVE = "POSITIVE"
        const val NEGATIVE = "NEGATIVE"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalSummaryItem> {
            // Reads title, value and style positionally, matching the order in writeToParcel.
            override fun createFromParcel(source: Parcel) = AdditionalSummaryItem(
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<AdditionalSummaryItem?> = arrayOfNulls(size)
        }
    }
}
