/*
 * Holds a vehicle type code and its description, parcelled as two strings in that order, and
 * exposes the code as the identifier of the project's Comparable interface.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNUSED")
data class VehicleType(
    val vehicleType: String?,
    val description: String?,
) : Parcelable, br.com.dormerix.zonaazul.model.Comparable {
  /**
   * Returns vehicleType unchanged, so the identifier is null whenever the type code is null.
   */
  override val identifier: String?
    get() = vehicleType

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(vehicleType)
    dest.writeString(description)
  }

  class Creator : Parcelable.Creator<VehicleType> {
    override fun createFromParcel(parcel: Parcel) =
        VehicleType(
            parcel.readString(),
            parcel.readString()
        )

    override fun newArray(size: Int) =
        arrayOfNulls<VehicleType>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VehicleType> = Creator()
  }
}
