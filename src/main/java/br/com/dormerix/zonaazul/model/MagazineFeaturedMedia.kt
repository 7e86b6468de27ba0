/*
 * Parcelable with no fields: writeToParcel writes nothing and CREATOR returns a fresh instance, so
 * parcelling carries only the object's type. Any field added later must be both written and read.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The featured media of a magazine article.
 */
class MagazineFeaturedMedia : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagazineFeaturedMedia> = object : Parcelable.Creator<MagazineFeaturedMedia> {
            override fun createFromParcel(parcel: Parcel) = MagazineFeaturedMedia()

            override fun newArray(size: Int): Array<MagazineFeaturedMedia?> = arrayOfNulls(size)
        }
    }
}
