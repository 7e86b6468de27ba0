/*
 * Holds one discount entry and converts it to and from a Parcel. Creator reads the fields in the
 * same order that writeToParcel writes them.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class Discount(
    val discountTypeId: Long? = null,
    val title: String? = null,
    val value: Float? = null,
    val formattedValue: String? = null,
    val discountStyle: String? = null
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A nullable number is written as a 0/1 presence int, followed by the value only when it is
    // present. A null Long or Float therefore takes up a single int.
    if (discountTypeId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(discountTypeId)
    }
    dest.writeString(title)
    if (value == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeFloat(value)
    }
    dest.writeString(formattedValue)
    dest.writeString(discountStyle)
  }

  companion object {
    @Suppress("unused") // read by the Android Parcelable framework
    @JvmField
    val CREATOR: Parcelable.Creator<Discount> = Creator()
  }

  class Creator : Parcelable.Creator<Discount> {
    /**
     * Each nullable number reads the flag first and reads the value only when the flag is
     * non-zero, matching writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel) = Discount(
        discountTypeId = if (parcel.readInt() == 0) null else parcel.readLong(),
        title = parcel.readString(),
        value = if (parcel.readInt() == 0) null else parcel.readFloat(),
        formattedValue = parcel.readString(),
        discountStyle = parcel.readString(),
    )

    override fun newArray(size: Int) = arrayOfNulls<Discount>(size)
  }
}
