/*
 * Carries a form id and an optional list of KeyValue entries across a Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order, with the list preceded by a presence
 * flag and a count.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.KeyValue

class ValtaNexInfo(
        val formId: String?,
        val info: List<KeyValue>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(formId)
        // A null list is written as a single 0, while an empty list becomes 1 then 0, so the two
        // stay distinct after reading back.
        if (info == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(info.size)
            for (item in info) item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ValtaNexInfo> {
        override fun createFromParcel(parcel: Parcel) = ValtaNexInfo(
                formId = parcel.readString(),
                info = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val list = ArrayList<KeyValue>(size)
                        repeat(size) { list.add(KeyValue.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
        )

        override fun newArray(size: Int): Array<ValtaNexInfo?> = arrayOfNulls(size)
    }
}
