/*
 * Wraps an optional header and an optional list of HelpCategory for parceling, and each nested
 * object writes and reads itself through its own writeToParcel and CREATOR. Every nullable part is
 * preceded by a 0/1 flag, and the list also by its size, so the reader can walk the same sequence.
 */
package br.com.dormerix.zonaazul.model.help.center

import android.os.Parcel
import android.os.Parcelable

class HelpCategories(
        var header: HelpCategoriesHeader? = null,
        var items: List<HelpCategory>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // If header is null the let block is skipped and the elvis writes 0; when a header is
        // present, 1 is written before the header's own fields.
        header?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        items?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (item in it) item.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HelpCategories> {
        override fun createFromParcel(parcel: Parcel) = HelpCategories(
                header = when (parcel.readInt()) {
                    0 -> null
                    else -> HelpCategoriesHeader.CREATOR.createFromParcel(parcel)
                },
                items = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val list = ArrayList<HelpCategory>(size)
                        repeat(size) { list.add(HelpCategory.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
        )

        override fun newArray(size: Int): Array<HelpCategories?> = arrayOfNulls(size)
    }
}
