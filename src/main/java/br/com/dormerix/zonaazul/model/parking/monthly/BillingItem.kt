/*
 * Parcels one line of billing display data: a title, an optional numeric value, its formatted text
 * and two style strings. writeToParcel and the Creator must keep the same field order, because
 * Parcel reads are positional.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ParcelFloatWriter

data class BillingItem(
    val title: String? = null,
    val value: Float? = null,
    val formattedValue: String? = null,
    val type: String? = null,
    val valueStyle: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingItem> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        val value = this.value
        // A null value is written as a single 0 int. A present value goes to the helper with flag
        // 1, and the Creator treats any non-zero flag as meaning a float follows.
        if (value == null) {
            dest.writeInt(0)
        } else {
            ParcelFloatWriter.write(dest, 1, value)
        }
        dest.writeString(formattedValue)
        dest.writeString(type)
        dest.writeString(valueStyle)
    }

    class Creator : Parcelable.Creator<BillingItem> {
        override fun createFromParcel(parcel: Parcel): BillingItem {
            return BillingItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BillingItem?> {
            return arrayOfNulls(size)
        }
    }
}
