/*
 * Sends one optional enabled flag through a Parcel as a single 0 for null, or as 1 followed by 1
 * or 0.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class InsuranceChatEnabled(
    val enabled: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val enabled = this.enabled
        if (enabled == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<InsuranceChatEnabled> {
        /**
         * The flag is read first, and the value int is read only when the flag is nonzero. That
         * keeps null at one int.
         */
        override fun createFromParcel(parcel: Parcel) =
            InsuranceChatEnabled(if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<InsuranceChatEnabled>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceChatEnabled> = Creator()
    }
}
