/*
 * Carries a redeem order's type, message and optional Order through an Android parcel.
 * writeToParcel and the nested Creator must handle the three fields in the same order, because a
 * parcel stores no field names.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class RedeemOrder(val type: String?, val message: String?, val data: Order?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(message)
        // writeParcelable stores the Order's class name before its contents, so the reader
        // resolves it with this class's loader; a null order reads back as null.
        dest.writeParcelable(data, flags)
    }

    class Creator : Parcelable.Creator<RedeemOrder> {
        override fun createFromParcel(source: Parcel) : RedeemOrder = RedeemOrder(
                source.readString(),
                source.readString(),
                source.readParcelable(RedeemOrder::class.java.classLoader)
        )
        override fun newArray(size: Int): Array<RedeemOrder?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RedeemOrder> = Creator()
    }
}
