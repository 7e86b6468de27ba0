/*
 * Parcels the three header strings in a fixed order, and createFromParcel reads them back in that
 * same order, so title, segment and type must keep their positions in both.
 */
package br.com.dormerix.zonaazul.model.insurance.assistance

import android.os.Parcel
import android.os.Parcelable

data class AssistanceHeader(
        val title: String? = null,
        val segment: String? = null,
        val type: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * No trailing Unit is needed here, since the last writeString call already returns Unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(segment)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistanceHeader> = Creator()

    }

    class Creator : Parcelable.Creator<AssistanceHeader> {

        override fun createFromParcel(source: Parcel) = source.run {
            AssistanceHeader(
                    readString(),
                    readString(),
                    readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<AssistanceHeader?>(size)

    }

}
