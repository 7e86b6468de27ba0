/*
 * Represents a magazine search result made of the query, optional category and feed lists, and an
 * optional total. writeToParcel and createFromParcel must agree field by field: first the query
 * string, then each list as a presence flag, a size and that many nested items, then a flagged
 * total. Nested items are encoded by their own writeToParcel and decoded by their own CREATOR.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class Magazine(
    val query: String?,
    val categories: List<MagazineCategory>?,
    val results: List<MagazineFeed>?,
    val total: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        // An empty list writes 1 then 0 and reads back as an empty list, while null writes only 0,
        // so the two cases stay distinct.
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            for (item in categories) {
                item.writeToParcel(dest, flags)
            }
        }
        if (results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(results.size)
            for (item in results) {
                item.writeToParcel(dest, flags)
            }
        }
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Magazine> = object : Parcelable.Creator<Magazine> {
            override fun createFromParcel(source: Parcel): Magazine {
                val query = source.readString()
                // Each list is rebuilt with its capacity set to the stored size. For example, flag
                // 1 and size 3 cause three MagazineCategory reads before the results flag is read.
                var categories: ArrayList<MagazineCategory>? = null
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    categories = ArrayList(size)
                    for (i in 0 until size) {
                        categories.add(MagazineCategory.CREATOR.createFromParcel(source))
                    }
                }
                var results: ArrayList<MagazineFeed>? = null
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    results = ArrayList(size)
                    for (i in 0 until size) {
                        results.add(MagazineFeed.CREATOR.createFromParcel(source))
                    }
                }
                return Magazine(query, categories, results, if (source.readInt() == 0) null else source.readInt())
            }

            override fun newArray(size: Int): Array<Magazine?> {
                return arrayOfNulls(size)
            }
        }
    }
}
