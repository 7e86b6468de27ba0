/*
 * Parcels one assistance category: contact type and name strings, then a nullable list of
 * HiredAssistanceDetail. The list uses the same layout as HiredAssistance's categories: an int
 * presence flag, then a size, then each detail written by its own writeToParcel. Those details are
 * read back through HiredAssistanceDetail.CREATOR in the same order.
 */
package br.com.dormerix.zonaazul.model.insurance.assistance

import android.os.Parcel
import android.os.Parcelable

data class HiredAssistanceCategory(
    val contactType: String? = null,
    val name: String? = null,
    val details: List<HiredAssistanceDetail>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HiredAssistanceCategory> =
            object : Parcelable.Creator<HiredAssistanceCategory> {
                override fun createFromParcel(parcel: Parcel): HiredAssistanceCategory {
                    return HiredAssistanceCategory(
                        contactType = parcel.readString(),
                        name = parcel.readString(),
                        details = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Element count followed by the details, without per-item null markers
                            val count = parcel.readInt()
                            ArrayList<HiredAssistanceDetail>(count).apply {
                                repeat(count) { add(HiredAssistanceDetail.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<HiredAssistanceCategory?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(contactType)
            writeString(name)
            // Example: two details write flag 1, size 2, then two label/detail string pairs. An
            // empty list writes 1 and 0.
            details.also {
                writeInt(if (it != null) 1 else 0)
                it?.let { list ->
                    writeInt(list.size)
                    list.forEach { detail -> detail.writeToParcel(dest, flags) }
                }
            }
        }
    }
}
