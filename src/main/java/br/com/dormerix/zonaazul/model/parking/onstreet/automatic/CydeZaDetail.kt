/*
 * Parcelable holding a status label tag plus title and description text, written in that order
 * with no presence flags. Null tags are encoded by writeParcelable itself. CydeZa embeds this
 * object inline through a direct writeToParcel call.
 */
package br.com.dormerix.zonaazul.model.parking.onstreet.automatic

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.StatusLabel

data class CydeZaDetail(
    val tag: StatusLabel? = null,
    val title: String? = null,
    val description: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(tag, flags)
        dest.writeString(title)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CydeZaDetail> {
        override fun createFromParcel(parcel: Parcel): CydeZaDetail {
            // This class's loader is used to resolve the StatusLabel class named in the stream.
            val tag = parcel.readParcelable<StatusLabel>(CydeZaDetail::class.java.classLoader)
            val title = parcel.readString()
            val description = parcel.readString()
            return CydeZaDetail(tag, title, description)
        }

        override fun newArray(size: Int): Array<CydeZaDetail?> {
            return arrayOfNulls(size)
        }
    }
}
