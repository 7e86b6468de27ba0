/*
 * Parcels the text of a bottom sheet (title, subtitle, message and call to action) together with
 * an optional numeric status. The strings are written directly, and the status sits between the
 * message and the call to action, so both methods must keep that position.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ParcelLongWriter

data class BottomSheetInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val message: String? = null,
    val status: Long? = null,
    val callToAction: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(message)
        val status = this.status
        // A null status writes only a 0 int. Otherwise the helper gets flag 1 and the long, and
        // the Creator reads the long only when the flag is non-zero.
        if (status == null) {
            dest.writeInt(0)
        } else {
            ParcelLongWriter.write(dest, 1, status)
        }
        dest.writeString(callToAction)
    }

    class Creator : Parcelable.Creator<BottomSheetInfo> {
        override fun createFromParcel(parcel: Parcel): BottomSheetInfo {
            return BottomSheetInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BottomSheetInfo?> {
            return arrayOfNulls(size)
        }
    }
}
