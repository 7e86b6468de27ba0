/*
 * Flattens a help category tree into a Parcel and rebuilds it field by field in a fixed order,
 * with child items written and read recursively through the same code. writeToParcel and
 * Creator.createFromParcel must stay in lockstep: four strings, then a list flag, and, when the
 * flag is not 0, a size followed by each child.
 */
package br.com.dormerix.zonaazul.model.help.center

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ParcelListReader
import br.com.dormerix.zonaazul.model.ParcelListWriter

class HelpCategoryItem(
        var id: String? = null,
        var title: String? = null,
        var type: String? = null,
        var summary: String? = null,
        var items: List<HelpCategoryItem>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeString(this.type)
        dest.writeString(this.summary)

        // Copied to a local so the null check can smart-cast the mutable property.
        val items = this.items
        if (items == null) {
            // A 0 flag marks a null list, which the reader turns back into null rather than an
            // empty list.
            dest.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeList(dest, 1, items)

            while (iterator.hasNext()) {
                // Each child writes its own fields and its whole subtree, so a nested tree is
                // written depth first.
                val item = iterator.next() as HelpCategoryItem
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpCategoryItem> = Creator()
    }

    class Creator : Parcelable.Creator<HelpCategoryItem> {

        override fun createFromParcel(source: Parcel): HelpCategoryItem {
            val id = source.readString()
            val title = source.readString()
            val type = source.readString()
            val summary = source.readString()

            val items: ArrayList<HelpCategoryItem>?
            if (source.readInt() == 0) {
                items = null
            } else {
                val size = source.readInt()
                items = ArrayList(size)
                var i = 0
                // each call reads one item into the list and returns the next index
                while (i != size) i = ParcelListReader.readItem(HelpCategoryItem.CREATOR, source, items, i, 1)
            }
            return HelpCategoryItem(id, title, type, summary, items)
        }

        override fun newArray(size: Int) = arrayOfNulls<HelpCategoryItem?>(size)

    }
}
