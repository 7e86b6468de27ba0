/*
 * Wraps an optional recharge amount so it can travel in a Parcel, with an int flag ahead of the
 * float to encode the null case.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Recharge POJO.
 */
data class Recharge(val amount: Float?) : Parcelable {

    // A leading int flag marks whether the amount is present
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null amount writes only the 0 flag and returns, so the reader sees 0 and never calls
        // readFloat. Recharge(5.0f), for example, writes 1 and then 5.0.
        if (amount == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeFloat(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Recharge> {
        override fun createFromParcel(parcel: Parcel): Recharge {
            return Recharge(parcel)
        }

        override fun newArray(size: Int): Array<Recharge?> {
            return arrayOfNulls(size)
        }
    }
}
