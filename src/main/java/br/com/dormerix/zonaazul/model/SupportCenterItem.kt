/*
 * Carries a support-center entry of three nullable strings through a Parcel. writeToParcel writes
 * title, detail and url in that order, and CREATOR reads them back in the same order to rebuild
 * the item.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class SupportCenterItem(
    var title: String? = null,
    var detail: String? = null,
    var url: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(detail)
        dest.writeString(url)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportCenterItem> = object : Parcelable.Creator<SupportCenterItem> {

            // The arguments are read by position in the write order title, detail, url, so
            // reordering either side would swap fields.
            override fun createFromParcel(parcel: Parcel): SupportCenterItem = SupportCenterItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<SupportCenterItem?> = arrayOfNulls(size)
        }
    }
}
