/*
 * Wraps the single nullable link of a post so it can travel in a Parcel; CREATOR rebuilds the post
 * by reading back that one value.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The post of a magazine article, with the link to its page.
 */
data class MagazinePost(
    val link: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags the string with its type, so a null link is written and read back as
        // null.
        dest.writeValue(link)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagazinePost> = object : Parcelable.Creator<MagazinePost> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MagazinePost {
                val loader = MagazinePost::class.java.classLoader
                return MagazinePost(
                    parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<MagazinePost?> = arrayOfNulls(size)
        }
    }
}
