/*
 * Carries one feed article between Android components by flattening its ten nullable fields into a
 * Parcel and rebuilding them through CREATOR. writeToParcel and createFromParcel must keep the
 * same field order, because values are read back by position only.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One article of the magazine feed as the list shows it: layout, title, author, date, categories and editorial, and whether it is a video.
 */
data class MagazineFeed(
    val layout: String? = null,
    val slug: String? = null,
    val title: String? = null,
    val author_name: String? = null,
    val date: String? = null,
    val categories: List<MagazineCategory>? = null,
    val imageUrl: String? = null,
    val editorial: MagazineEditorial? = null,
    val isVideo: Boolean? = null,
    val videoDurationInSeconds: Long? = null
) : Parcelable {

    /**
     * Every field goes through writeValue, which writes a type tag before each value, so a null
     * field is written as a null tag and reads back as null rather than a default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(layout)
        dest.writeValue(slug)
        dest.writeValue(title)
        dest.writeValue(author_name)
        dest.writeValue(date)
        dest.writeValue(categories)
        dest.writeValue(imageUrl)
        dest.writeValue(editorial)
        dest.writeValue(isVideo)
        dest.writeValue(videoDurationInSeconds)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagazineFeed> = object : Parcelable.Creator<MagazineFeed> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MagazineFeed {
                // One class loader is fetched once and reused for every read, so that nested
                // parcelable values such as the category list and the editorial can be
                // instantiated.
                val loader = MagazineFeed::class.java.classLoader
                // Arguments follow the constructor's positional order, which matches the write
                // order; a cast that does not fit the value read throws ClassCastException here.
                return MagazineFeed(
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as List<MagazineCategory>?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as MagazineEditorial?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as Long?
                )
            }

            override fun newArray(size: Int): Array<MagazineFeed?> = arrayOfNulls(size)
        }
    }
}
