/*
 * Parcels a label/detail string pair, the innermost item of HiredAssistanceCategory's details
 * list. The enclosing category writes no per-item marker, so every entry in that list must be
 * non-null.
 */
package br.com.dormerix.zonaazul.model.insurance.assistance

import android.os.Parcel
import android.os.Parcelable

data class HiredAssistanceDetail(
    val label: String? = null,
    val detail: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HiredAssistanceDetail> =
            object : Parcelable.Creator<HiredAssistanceDetail> {
                override fun createFromParcel(parcel: Parcel): HiredAssistanceDetail {
                    return HiredAssistanceDetail(
                        label = parcel.readString(),
                        detail = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<HiredAssistanceDetail?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The two strings must be written in the same order createFromParcel reads them: label, then
     * detail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(label)
            writeString(detail)
        }
    }
}
