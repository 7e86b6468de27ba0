/*
 * Bundles a CRLVData, its options, status texts and a TaxDebitOrder into one Parcelable. The
 * nested CRLVData and CRLVOption objects are written inline through their own writeToParcel after
 * a presence flag, and read back by calling their CREATORs directly, so no class name is stored
 * for them. The order is written with writeParcelable instead, and read back with readParcelable
 * using this class's loader.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class CRLVDetail(
  val data: CRLVData?,
  val mainOption: CRLVOption?,
  val options: List<CRLVOption>?,
  val status: String?,
  val text: String?,
  val title: String?,
  val order: TaxDebitOrder?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    data?.let {
      dest.writeInt(1)
      it.writeToParcel(dest, flags)
    } ?: run {
      dest.writeInt(0)
    }
    mainOption?.let {
      dest.writeInt(1)
      it.writeToParcel(dest, flags)
    } ?: run {
      dest.writeInt(0)
    }
    // The list is written as a presence flag, then its size, then each element. Two options give
    // 1, 2, then the fields of the first option and then those of the second. An empty list writes
    // 1, 0 and is read back as an empty list, not null.
    options?.let { list ->
      dest.writeInt(1)
      dest.writeInt(list.size)
      list.forEach { option ->
        option.writeToParcel(dest, flags)
      }
    } ?: run {
      dest.writeInt(0)
    }
    dest.writeString(status)
    dest.writeString(text)
    dest.writeString(title)
    // writeParcelable stores the class name along with the object, which is why the reader has to
    // supply a class loader.
    dest.writeParcelable(order, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CRLVDetail> = object : Parcelable.Creator<CRLVDetail> {
      override fun createFromParcel(parcel: Parcel): CRLVDetail {
        return CRLVDetail(
          data = if (parcel.readInt() == 0) null else CRLVData.CREATOR.createFromParcel(parcel),
          mainOption = if (parcel.readInt() == 0) null else CRLVOption.CREATOR.createFromParcel(parcel),
          options = if (parcel.readInt() != 0) {
            // The size read here decides how many options are read next, so it must match the
            // count that writeToParcel wrote.
            val size = parcel.readInt()
            ArrayList<CRLVOption>(size).apply {
              for (i in 0 until size) {
                add(CRLVOption.CREATOR.createFromParcel(parcel))
              }
            }
          } else null,
          status = parcel.readString(),
          text = parcel.readString(),
          title = parcel.readString(),
          order = parcel.readParcelable(CRLVDetail::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<CRLVDetail?> {
        return arrayOfNulls(size)
      }
    }
  }
}
