/*
 * Holds a plate type's numeric id and optional label. writeToParcel writes them to a Parcel as an
 * int, then a string. The creator reads them back in that same order, and identifier exposes the
 * id as text.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class VehiclePlateType(
    var id: Int,
    var label: String?,
) : Parcelable, Comparable {

    override val identifier: String
        get() = id.toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<VehiclePlateType> {
        /**
         * Reads must follow writeToParcel's order: the id first, then the label, which may be
         * null.
         */
        override fun createFromParcel(parcel: Parcel): VehiclePlateType = VehiclePlateType(
            parcel.readInt(), parcel.readString()
        )

        override fun newArray(size: Int): Array<VehiclePlateType?> = arrayOfNulls(size)
    }
}
