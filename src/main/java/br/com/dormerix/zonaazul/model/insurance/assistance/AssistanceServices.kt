/*
 * Parcels a titled list of BasicOption values. writeToParcel writes the title and then either a 0
 * flag for a null list or the list's flag, size and items, and Creator.createFromParcel reads the
 * same sequence back.
 */
package br.com.dormerix.zonaazul.model.insurance.assistance

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.ParcelListReader
import br.com.dormerix.zonaazul.model.ParcelListWriter

class AssistanceServices(
        val title: String? = null,
        val items: List<BasicOption>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        if (items == null) {
            writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeList(dest, 1, items)
            // Each BasicOption appends its own fields after whatever writeList wrote, in list
            // order.
            while (iterator.hasNext()) (iterator.next() as BasicOption).writeToParcel(this, flags)
        }

        Unit
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistanceServices> = Creator()

    }

    class Creator : Parcelable.Creator<AssistanceServices> {

        override fun createFromParcel(source: Parcel): AssistanceServices {
            val title = source.readString()
            val items: ArrayList<BasicOption>?
            if (source.readInt() == 0) {
                items = null
            } else {
                // A size of 0 skips the loop and yields an empty list, which is different from the
                // null list that a 0 flag produces.
                val size = source.readInt()
                items = ArrayList(size)
                var i = 0
                // each call reads one item into the list and returns the next index
                while (i != size) i = ParcelListReader.readItem(BasicOption.CREATOR, source, items, i, 1)
            }
            return AssistanceServices(title, items)
        }

        override fun newArray(size: Int) = arrayOfNulls<AssistanceServices?>(size)

    }

}
