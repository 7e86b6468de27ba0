/*
 * Parcelable pair of a title and an optional FormPortoMoreInfoDetail. It is written as the title
 * string, then a presence flag and, when the detail is present, the detail's own fields.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class MoreInfo(val title: String?, val detail: FormPortoMoreInfoDetail?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The 0/1 flag tells the reader whether to call FormPortoMoreInfoDetail.CREATOR, so the
        // detail's writeToParcel and that creator must agree on layout.
        if (detail == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            detail.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MoreInfo> {
        override fun createFromParcel(parcel: Parcel) = MoreInfo(
            title = parcel.readString(),
            detail = if (parcel.readInt() == 0) null else FormPortoMoreInfoDetail.CREATOR.createFromParcel(parcel))

        override fun newArray(length: Int): Array<MoreInfo?> = arrayOfNulls(length)
    }

}
