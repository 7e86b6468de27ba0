/*
 * Holds one recharge choice with an optional value, an optional fee and detail text. It is
 * Parcelable so RechargeOptions can embed it in its own parcel stream.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class RechargeOption(
    val value: Float? = null,
    val fee: Float? = null,
    val detail: String? = null
) : Parcelable {
    // Each nullable float is preceded by an int flag marking its presence
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readString()
    )

    /**
     * Fields are written as value, fee, then detail, each float as either a flag-plus-float pair
     * or a lone 0 flag. For example, value 10f with a null fee writes 1, 10.0, 0, then the detail
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(value)
        }
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(fee)
        }
        parcel.writeString(detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeOption> {
        override fun createFromParcel(parcel: Parcel): RechargeOption {
            return RechargeOption(parcel)
        }

        override fun newArray(size: Int): Array<RechargeOption?> {
            return arrayOfNulls(size)
        }
    }
}
