/*
 * Holds a labelled option that is parceled as three strings in declaration order and read back in
 * that same order. Through Comparable it exposes type as its identifier.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class CRLVOption(val subtitle: String?, val title: String?, val type: String?) :
  Parcelable,
  Comparable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(subtitle)
    dest.writeString(title)
    dest.writeString(type)
  }

  /**
   * Options with the same type share an identifier, and the identifier is null when type is null.
   */
  override val identifier: String?
    get() = type

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CRLVOption> = object : Parcelable.Creator<CRLVOption> {
      override fun createFromParcel(parcel: Parcel): CRLVOption {
        return CRLVOption(
          subtitle = parcel.readString(),
          title = parcel.readString(),
          type = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<CRLVOption?> {
        return arrayOfNulls(size)
      }
    }
  }
}
