/*
 * Holds one vehicle version with its fuel type, three optional prices and an optional image map,
 * and flattens it to and from an Android Parcel. The reader in Creator mirrors writeToParcel step
 * for step: four strings, then each price as a flag and a float, then the map as a flag, a count
 * and key/value pairs. Any change to one side must be matched on the other.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNUSED")
class VehicleVersion(
    val id: String? = null,
    val version: String? = null,
    val versionId: String? = null,
    val fuelType: String? = null,
    val pricePrivate: Float? = null,
    val priceResellerBuy: Float? = null,
    val priceResellerSell: Float? = null,
    val image: Map<String, String>? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(version)
    dest.writeString(versionId)
    dest.writeString(fuelType)
    // nullable values are written as a presence flag followed by the value
    if (pricePrivate == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Example: pricePrivate = 12.5f writes 1 then 12.5, while null writes only 0, and the reader
      // then skips readFloat.
      dest.writeFloat(pricePrivate)
    }
    if (priceResellerBuy == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeFloat(priceResellerBuy)
    }
    if (priceResellerSell == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeFloat(priceResellerSell)
    }
    if (image == null) {
      dest.writeInt(0)
      // The map is the last field, so returning here leaves nothing unwritten.
      return
    }
    // presence flag, entry count, then key/value pairs
    dest.writeInt(1)
    dest.writeInt(image.size)
    for ((key, value) in image) {
      dest.writeString(key)
      dest.writeString(value)
    }
  }

  class Creator : Parcelable.Creator<VehicleVersion> {
    override fun createFromParcel(parcel: Parcel): VehicleVersion {
      val id = parcel.readString()
      val version = parcel.readString()
      val versionId = parcel.readString()
      val fuelType = parcel.readString()
      val pricePrivate = if (parcel.readInt() == 0) null else parcel.readFloat()
      val priceResellerBuy = if (parcel.readInt() == 0) null else parcel.readFloat()
      val priceResellerSell = if (parcel.readInt() == 0) null else parcel.readFloat()
      val image: LinkedHashMap<String, String>?
      if (parcel.readInt() == 0) {
        image = null
      } else {
        val size = parcel.readInt()
        // LinkedHashMap keeps the entries in the order they were written.
        image = LinkedHashMap(size)
        for (i in 0 until size) {
          // Keys and values were written from a non-null Map<String, String>, so a null here makes
          // !! throw instead of storing it.
          val key = parcel.readString()!!
          image[key] = parcel.readString()!!
        }
      }
      return VehicleVersion(
          id,
          version,
          versionId,
          fuelType,
          pricePrivate,
          priceResellerBuy,
          priceResellerSell,
          image,
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<VehicleVersion>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VehicleVersion> = Creator()
  }
}
