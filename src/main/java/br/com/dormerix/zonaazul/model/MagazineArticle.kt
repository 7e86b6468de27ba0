/*
 * Pairs an optional magazine post with an optional list of vehicle model details. They are
 * parcelled as a flagged post followed by a flagged, size-prefixed model list.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class MagazineArticle(
    val post: MagazinePost?,
    val models: List<VehicleModelDetail>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The post's flag is written before its fields so the reader calls MagazinePost's creator
        // only when the flag is nonzero.
        if (post == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            post.writeToParcel(dest, flags)
        }
        if (models == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(models.size)
            for (item in models) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagazineArticle> = object : Parcelable.Creator<MagazineArticle> {
            override fun createFromParcel(source: Parcel): MagazineArticle {
                val post = if (source.readInt() == 0) null else MagazinePost.CREATOR.createFromParcel(source)
                var models: ArrayList<VehicleModelDetail>? = null
                if (source.readInt() != 0) {
                    // The size read here sets how many VehicleModelDetail records are decoded. For
                    // a two-model list the stream holds 1, then 2, then both records in the order
                    // they were written.
                    val size = source.readInt()
                    models = ArrayList(size)
                    for (i in 0 until size) {
                        models.add(VehicleModelDetail.CREATOR.createFromParcel(source))
                    }
                }
                return MagazineArticle(post, models)
            }

            override fun newArray(size: Int): Array<MagazineArticle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
