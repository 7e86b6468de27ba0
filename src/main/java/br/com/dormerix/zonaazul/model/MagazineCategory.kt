/*
 * Names a magazine category by name and slug and parcels both by hand through writeValue and
 * readValue. Because it is a data class, two categories are equal when their name and slug match.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A category of the magazine (news, reviews, ...): its name and slug.
 */
data class MagazineCategory(
    val name: String? = null,
    val slug: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(name)
        dest.writeValue(slug)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagazineCategory> = object : Parcelable.Creator<MagazineCategory> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MagazineCategory {
                val loader = MagazineCategory::class.java.classLoader
                // Reads name before slug, matching the writes; swapping them would give each
                // category the other's text without any error, since both are strings.
                return MagazineCategory(
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<MagazineCategory?> = arrayOfNulls(size)
        }
    }
}
