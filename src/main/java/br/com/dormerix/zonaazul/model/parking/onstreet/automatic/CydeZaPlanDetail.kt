/*
 * Bundles an optional auto-activation id, highlight details and a sheet, and serializes them
 * through a Parcel. Every field is nullable and is written as an int presence flag, followed by
 * the value only when it is present. The Creator therefore reads the flag first and then the
 * value.
 */
package br.com.dormerix.zonaazul.model.parking.onstreet.automatic

import android.os.Parcel
import android.os.Parcelable

data class CydeZaPlanDetail(
    val autoActivationId: Long? = null,
    val detail: DetailHighlights? = null,
    val sheet: CydeZaSheet? = null
) : Parcelable {

    /**
     * A null id writes only 0, while an id of 42 writes 1 and then the long 42.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = (if (autoActivationId == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeLong(autoActivationId) })
        .also { if (detail == null) parcel.writeInt(0) else parcel.writeInt(1).also { detail.writeToParcel(parcel, flags) } }
        .also { if (sheet == null) parcel.writeInt(0) else parcel.writeInt(1).also { sheet.writeToParcel(parcel, flags) } }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CydeZaPlanDetail> {
        /**
         * Kotlin evaluates constructor arguments left to right, so these reads follow the write
         * order.
         */
        override fun createFromParcel(dataParcel: Parcel) = CydeZaPlanDetail(
            if (dataParcel.readInt() == 0) null else dataParcel.readLong(),
            if (dataParcel.readInt() == 0) null else DetailHighlights.CREATOR.createFromParcel(dataParcel),
            if (dataParcel.readInt() != 0) CydeZaSheet.CREATOR.createFromParcel(dataParcel) else null
        )

        override fun newArray(sizeArray: Int) = arrayOfNulls<CydeZaPlanDetail>(sizeArray)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CydeZaPlanDetail> = Creator()
    }
}
