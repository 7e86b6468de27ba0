/*
 * Parcels a billing plan's id, price and formatted price, each of them optional, writing and
 * reading them in one fixed order that both methods must share.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ParcelFloatWriter
import br.com.dormerix.zonaazul.model.ParcelIntegerWriter

data class BillingPlan(
    val planId: Int? = null,
    val value: Float? = null,
    val formattedValue: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingPlan> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val planId = this.planId
        // A missing number is written as a 0 int, and a present one is passed to a helper with
        // flag 1, so the reader can tell the two cases apart.
        if (planId == null) {
            dest.writeInt(0)
        } else {
            ParcelIntegerWriter.write(dest, 1, planId)
        }
        val value = this.value
        if (value == null) {
            dest.writeInt(0)
        } else {
            ParcelFloatWriter.write(dest, 1, value)
        }
        dest.writeString(formattedValue)
    }

    class Creator : Parcelable.Creator<BillingPlan> {
        /**
         * Both numeric fields read an int flag first, where 0 means null. For example, a null
         * planId with value 10.0 reads back as 0 for the id, then a non-zero flag followed by the
         * float.
         */
        override fun createFromParcel(parcel: Parcel): BillingPlan {
            return BillingPlan(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BillingPlan?> {
            return arrayOfNulls(size)
        }
    }
}
