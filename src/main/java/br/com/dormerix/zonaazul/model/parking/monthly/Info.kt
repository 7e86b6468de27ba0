/*
 * Holds a title and a subtitle and passes them through a Parcel as two strings. Creator reads them
 * back in the same order they are written.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class Info(
    val title: String? = null,
    val subtitle: String? = null
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Strings need no presence flag because writeString accepts null and readString returns it.
    dest.writeString(title)
    dest.writeString(subtitle)
  }

  companion object {
    @Suppress("unused") // read by the Android Parcelable framework
    @JvmField
    val CREATOR: Parcelable.Creator<Info> = Creator()
  }

  class Creator : Parcelable.Creator<Info> {
    override fun createFromParcel(parcel: Parcel) = Info(
        title = parcel.readString(),
        subtitle = parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<Info>(size)
  }
}
