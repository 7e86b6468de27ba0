/*
 * Holds one board entry of three optional strings and two optional counts, and moves it through an
 * Android Parcel. writeToParcel writes the fields in declaration order and Creator reads them back
 * in that same order, so both must change together. The platform rebuilds instances through the
 * static CREATOR field.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class ParkingSpaceBoard(
    val title: String?,
    val iconUrl: String?,
    val description: String?,
    val available: Long?,
    val total: Long?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(iconUrl)
        dest.writeString(description)
        // each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (available == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(available)
        }
        // This branch returns early instead of using else. The result is the same, because total
        // is the last value written.
        if (total == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeLong(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ParkingSpaceBoard> {
        override fun createFromParcel(parcel: Parcel): ParkingSpaceBoard {
            return ParkingSpaceBoard(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readLong() else null)
        }

        override fun newArray(size: Int): Array<ParkingSpaceBoard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingSpaceBoard> = Creator()
    }
}
