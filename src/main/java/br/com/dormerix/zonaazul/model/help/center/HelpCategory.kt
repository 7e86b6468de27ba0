/*
 * Parcels one help category: three strings, an optional HelpCategoriesHeader, an optional list of
 * HelpCategoryItem, a category string and an optional article count. Nested objects write
 * themselves through their own writeToParcel and are rebuilt through their CREATOR, so this class
 * only adds the presence flags and the list size around them. The field order here must mirror
 * createFromParcel exactly.
 */
package br.com.dormerix.zonaazul.model.help.center

import android.os.Parcel
import android.os.Parcelable

class HelpCategory(
        var id: String? = null,
        var title: String? = null,
        var type: String? = null,
        var header: HelpCategoriesHeader? = null,
        var items: List<HelpCategoryItem>? = null,
        var category: String? = null,
        var totalArticles: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(type)
        header?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        items?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Each item's bytes follow one another with no separators, so the reader relies on
            // HelpCategoryItem consuming exactly what it wrote.
            for (item in it) item.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(category)
        // totalArticles = 12 becomes 1 then 12, while null becomes a lone 0, which keeps a count
        // of zero distinct from no count.
        totalArticles?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HelpCategory> {
        override fun createFromParcel(parcel: Parcel) = HelpCategory(
                id = parcel.readString(),
                title = parcel.readString(),
                type = parcel.readString(),
                header = when (parcel.readInt()) {
                    0 -> null
                    else -> HelpCategoriesHeader.CREATOR.createFromParcel(parcel)
                },
                items = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val list = ArrayList<HelpCategoryItem>(size)
                        repeat(size) { list.add(HelpCategoryItem.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                },
                category = parcel.readString(),
                totalArticles = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
        )

        override fun newArray(size: Int): Array<HelpCategory?> = arrayOfNulls(size)
    }
}
