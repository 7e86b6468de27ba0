/*
 * Holds three nullable strings and parcels them by hand through CREATOR, the private Parcel
 * constructor and writeToParcel.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class TagReason(
        val reason: String? = null,
        val action: String? = null,
        val description: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagReason> = object : Parcelable.Creator<TagReason> {
            override fun createFromParcel(source: Parcel): TagReason = TagReason(source)
            override fun newArray(size: Int): Array<TagReason?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel writes: reason, action, description; reordering either side
     * swaps fields.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
        dest.writeString(action)
        dest.writeString(description)
    }
}
