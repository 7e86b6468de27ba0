/*
 * Holds a titled list of assistance options and moves it through an Android Parcel. writeToParcel
 * writes the title, then a presence flag for the list, then its size and each option in its own
 * format. The CREATOR reads the same values back in exactly that order, so any change to one side
 * must be mirrored in the other.
 */
package br.com.dormerix.zonaazul.model.insurance.assistance

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.BasicOption

data class HiredAssistanceServices(
    val title: String? = null,
    val items: List<BasicOption>? = null,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HiredAssistanceServices> = object : Parcelable.Creator<HiredAssistanceServices> {
            override fun createFromParcel(parcel: Parcel): HiredAssistanceServices {
                val title = parcel.readString()
                // A leading 0 marks a null list, otherwise the size and the items follow
                val items: ArrayList<BasicOption>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<BasicOption>(size).apply {
                        repeat(size) { add(BasicOption.CREATOR.createFromParcel(parcel)) }
                    }
                }
                return HiredAssistanceServices(
                    title = title,
                    items = items,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<HiredAssistanceServices?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        val items = items
        if (items == null) {
            dest.writeInt(0)
            return
        }
        // For two options the stream is title, 1, 2, then both options. An empty list gives title,
        // 1, 0 and reads back as an empty list rather than null.
        dest.writeInt(1)
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }
}
