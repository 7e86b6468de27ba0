/*
 * Carries a month label, a numeric value and a formatted value, and passes them through an Android
 * Parcel. The float is preceded by a 0/1 presence flag so that null survives the round trip, while
 * both strings are written directly. The reader and writer share the same order.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class NextMonth(
        val month: String? = null,
        val value: Float? = null,
        val formattedValue: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextMonth> = Creator()
    }

    class Creator : Parcelable.Creator<NextMonth> {
        override fun createFromParcel(parcel: Parcel) = NextMonth(
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readFloat() },
                parcel.readString()
        )

        override fun newArray(size: Int): Array<NextMonth?> = arrayOfNulls(size)
    }

    override fun toString() =
            "NextMonth(month=$month, value=$value, formattedValue=$formattedValue)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(month)

        if (value == null) writeInt(0) else {
            writeInt(1)
            writeFloat(value)
        }

        writeString(formattedValue)
    }
}
