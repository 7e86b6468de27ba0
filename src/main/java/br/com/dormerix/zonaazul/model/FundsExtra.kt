/*
 * Holds the extra details attached to a Funds record, stored by Realm and parcelled inside Funds.
 * The three fields are written and read in the same order. The nullable Int and Boolean use an int
 * presence marker, and writeString handles a null title itself.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

open class FundsExtra(

        var title: String? = null,

        var cads: Int? = null,

        var action: Boolean? = null

) : RealmObject(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            cads?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // Null gives a single 0, true gives 1,1 and false gives 1,0. createFromParcel reads
            // these back in the same order.
            action?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object: Parcelable.Creator<FundsExtra> {
            override fun createFromParcel(parcel: Parcel) = FundsExtra(
                    title = parcel.readString(),
                    cads = if(parcel.readInt() != 0) parcel.readInt() else null,
                    action = if(parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int): Array<FundsExtra?> = arrayOfNulls(size)
        }

    }

}
