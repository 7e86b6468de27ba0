/*
 * Holds a support center title and an optional list of items, and flattens both into a Parcel by
 * hand. After the title, the list goes in as a presence flag, a count and then each item, and
 * createFromParcel reads back that same sequence.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SupportCenter(
    var title: String? = null,
    var items: List<SupportCenterItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        val items = this.items
        // A null list writes only the 0 flag, while an empty list writes 1 and then 0, so the
        // reader can tell null apart from empty.
        if (items == null) {
            parcel.writeInt(0)
            return
        }
        // Presence flag, then the item count, then each item
        parcel.writeInt(1)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportCenter> {
        override fun createFromParcel(parcel: Parcel): SupportCenter {
            val title = parcel.readString()
            val items: ArrayList<SupportCenterItem>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each item is read with SupportCenterItem's own creator, and no class name is
                    // stored, so this must mirror item.writeToParcel above. For two items, the
                    // stream after the title is 1, 2, item, item.
                    items.add(SupportCenterItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return SupportCenter(title, items)
        }

        override fun newArray(size: Int): Array<SupportCenter?> {
            return arrayOfNulls(size)
        }
    }
}
