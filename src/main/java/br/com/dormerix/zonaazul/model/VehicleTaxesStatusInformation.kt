/*
 * Carries the display data for a vehicle tax status entry (title, text, two color wrappers, an
 * optional icon flag and URL, and an optional link) and flattens it to and from an Android Parcel.
 * writeToParcel and Creator.createFromParcel must write and read the fields in the same order,
 * because a Parcel holds its values by position only.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import app.result.ModelWrapper

@Suppress("UNUSED")
data class VehicleTaxesStatusInformation(
    val title: String? = null,
    val text: String? = null,
    val textColor: ModelWrapper? = null,
    val backgroundColor: ModelWrapper? = null,
    val infoIcon: Boolean? = false,
    val iconUrl: String? = null,
    val link: Link? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(text)
    dest.writeParcelable(textColor, flags)
    dest.writeParcelable(backgroundColor, flags)
    // nullable values are written as a presence flag followed by the value
    if (infoIcon == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Example: infoIcon = true writes 1 then 1, while null writes a single 0, which the reader
      // turns back into null.
      dest.writeInt(if (infoIcon) 1 else 0)
    }
    dest.writeString(iconUrl)
    if (link != null) {
      dest.writeInt(1)
      // Link's fields are written inline right after the flag, so Link.CREATOR reads them back
      // from this same position.
      link.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<VehicleTaxesStatusInformation> {
    override fun createFromParcel(parcel: Parcel) =
        VehicleTaxesStatusInformation(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(VehicleTaxesStatusInformation::class.java.classLoader),
            parcel.readParcelable(VehicleTaxesStatusInformation::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
        )

    override fun newArray(size: Int) = arrayOfNulls<VehicleTaxesStatusInformation>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VehicleTaxesStatusInformation> = Creator()
  }
}
