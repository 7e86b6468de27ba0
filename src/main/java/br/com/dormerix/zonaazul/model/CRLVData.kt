/*
 * Carries a vehicle's registration details (years, plate, codes, QR content, state and a
 * timestamp) and moves them through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order, because a Parcel has no field names. Each
 * nullable number is preceded by an int presence flag, while strings rely on writeString and
 * readString to carry null themselves.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class CRLVData(
  var modelYear: Int? = null,
  var productionYear: Int? = null,
  var qrCode: String? = null,
  var registrationCode: String? = null,
  var registrationPlate: String? = null,
  var year: Int? = null,
  var timestamp: Long? = null,
  var state: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes a flag of 1 followed by the value, or a lone 0 when the value is null. For example, a
    // null modelYear writes just 0, so the reader reads no value for it.
    modelYear?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    } ?: run {
      dest.writeInt(0)
    }
    productionYear?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    } ?: run {
      dest.writeInt(0)
    }
    dest.writeString(qrCode)
    dest.writeString(registrationCode)
    dest.writeString(registrationPlate)
    year?.let {
      dest.writeInt(1)
      dest.writeInt(it)
    } ?: run {
      dest.writeInt(0)
    }
    // Only the flag is an int here; the value is a long, so the reader must call readLong for it.
    timestamp?.let {
      dest.writeInt(1)
      dest.writeLong(it)
    } ?: run {
      dest.writeInt(0)
    }
    dest.writeString(state)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CRLVData> = object : Parcelable.Creator<CRLVData> {
      override fun createFromParcel(parcel: Parcel): CRLVData {
        // Kotlin evaluates the arguments left to right, so each read here lines up with the
        // matching write.
        return CRLVData(
          if (parcel.readInt() == 0) null else parcel.readInt(), // modelYear
          if (parcel.readInt() == 0) null else parcel.readInt(), // productionYear
          parcel.readString(), // qrCode
          parcel.readString(), // registrationCode
          parcel.readString(), // registrationPlate
          if (parcel.readInt() == 0) null else parcel.readInt(), // year
          if (parcel.readInt() != 0) parcel.readLong() else null, // timestamp
          parcel.readString() // state
        )
      }

      override fun newArray(size: Int): Array<CRLVData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
