/*
 * Carries a cancellation reason through Android Parcels, with writeToParcel and
 * Creator.createFromParcel handling text, hasComplement, complement and reason in one fixed order,
 * because a Parcel is read back by position only.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ParcelBooleanWriter

data class CancellationReason(
    val text: String? = null,
    val hasComplement: Boolean? = null,
    val complement: String? = null,
    val reason: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // A lone 0 int stands for null; the reader treats any other first int as present and reads
        // a second int, non-zero meaning true, so a false value still takes both ints.
        if (hasComplement == null) {
            dest.writeInt(0)
        } else
            ParcelBooleanWriter.write(dest, 1, hasComplement)
        dest.writeString(complement)
        dest.writeString(reason)
    }

    class Creator : Parcelable.Creator<CancellationReason> {
        override fun createFromParcel(parcel: Parcel): CancellationReason {
            return CancellationReason(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CancellationReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancellationReason> = Creator()
    }
}
