/*
 * Parcelable data class carrying an optional title and body, written as two nullable strings and
 * read back in the same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class AppVersion(
    val title: String?,
    val body: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppVersion> {
            // Reads title before body; swapping the order on either side would swap the two
            // fields.
            override fun createFromParcel(source: Parcel) = AppVersion(
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<AppVersion?> = arrayOfNulls(size)
        }
    }
}
