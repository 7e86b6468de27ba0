/*
 * Holds one selectable option as nullable text fields and an optional icon int, and lets Android
 * pass it between components as a Parcelable. writeToParcel and the Parcel constructor must read
 * and write fields in the same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class BasicOption(
    var type: String? = null,
    var title: String? = null,
    val subtitle: String? = null,
    var description: String? = null,
    var icon: Int? = null
) : Parcelable, Comparable {

    /**
     * Mirrors type, so identifier is null whenever type is null.
     */
    override val identifier get() = type

    /**
     * The icon is read as a flag int and then, only if the flag is non-zero, as a value int,
     * matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        // Presence flag followed by the value, when set
        val icon = this.icon
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicOption> {
        override fun createFromParcel(parcel: Parcel): BasicOption {
            return BasicOption(parcel)
        }

        override fun newArray(size: Int): Array<BasicOption?> {
            return arrayOfNulls(size)
        }
    }
}
