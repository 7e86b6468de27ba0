/*
 * Groups a title, a subtitle and an optional list of RechargeOption entries for parcel transport.
 * writeToParcel writes the two strings, a presence flag, the list size, and then each option
 * through its own writeToParcel. The Parcel constructor reads that sequence back and rebuilds each
 * element with RechargeOption.CREATOR, so the two sides must stay in step.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class RechargeOptions(
    val title: String? = null,
    val subtitle: String? = null,
    val options: List<RechargeOption>? = null
) : Parcelable {

    // The list is preceded by a presence flag and then its size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // This size decides how many option records are read. A two-item list is encoded as
            // flag 1, size 2, then two option records.
            val size = parcel.readInt()
            ArrayList<RechargeOption>(size).apply {
                repeat(size) { add(RechargeOption.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // A null list writes only the 0 flag. An empty list writes flag 1 and size 0, and reads
        // back as an empty list rather than null.
        val list = options
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (option in list) {
            option.writeToParcel(parcel, flags)
        }
    }

    override fun toString(): String {
        return "RechargeOptions(title=$title, subtitle=$subtitle, options=$options)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeOptions> {
        override fun createFromParcel(parcel: Parcel): RechargeOptions {
            return RechargeOptions(parcel)
        }

        override fun newArray(size: Int): Array<RechargeOptions?> {
            return arrayOfNulls(size)
        }
    }
}
