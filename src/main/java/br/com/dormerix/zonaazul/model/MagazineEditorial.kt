/*
 * Names the publication an article comes from and its logo URL, parcelled by hand through
 * writeValue and readValue. Equality is by name and imageUrl.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The editorial (publication) a magazine article comes from, with its logo.
 */
data class MagazineEditorial(
    val name: String? = null,
    val imageUrl: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(name)
        dest.writeValue(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagazineEditorial> = object : Parcelable.Creator<MagazineEditorial> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MagazineEditorial {
                val loader = MagazineEditorial::class.java.classLoader
                // The order is name then imageUrl, as written. Both are strings, so a swap would
                // raise no error and would only show the name where a URL is expected.
                return MagazineEditorial(
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<MagazineEditorial?> = arrayOfNulls(size)
        }
    }
}
