/*
 * Bundles an optional numeric id with label, value and description strings, and flattens them into
 * a Parcel in field order. A flag keeps a null id distinct from any real integer.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class LabelValue(
    val id: Int? = null,
    val label: String? = null,
    val value: String? = null,
    val description: String? = null
) : Parcelable {
    override fun toString(): String {
        return "LabelValue(id=$id, label=$label, value=$value, description=$description)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes 0 alone, while a set id writes 1 followed by the id, so id 7 becomes 1,
        // 7 and uses two int slots instead of one.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LabelValue> = object : Parcelable.Creator<LabelValue> {
            override fun createFromParcel(parcel: Parcel): LabelValue {
                // Arguments are evaluated left to right, so the flag and the id are read before
                // the three strings, matching the write order.
                return LabelValue(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LabelValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
