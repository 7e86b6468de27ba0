/*
 * Carries the request that confirms a migration, keyed by a required summaryId, with the payment
 * type and method set later through the mutable fields. writeToParcel and the Creator go through
 * the fields in the same order.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class MigrateConfirmRequest(
        val summaryId: Long,
        var paymentType: String? = null,
        var paymentMethodId: Long? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MigrateConfirmRequest> = Creator()
    }

    class Creator : Parcelable.Creator<MigrateConfirmRequest> {
        override fun createFromParcel(source: Parcel): MigrateConfirmRequest {
            return MigrateConfirmRequest(
                    source.readLong(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong()
            )
        }

        override fun newArray(size: Int): Array<MigrateConfirmRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(d: Parcel, flags: Int) {
        // summaryId cannot be null, so it is written without a presence flag.
        d.writeLong(summaryId)
        d.writeString(paymentType)
        // Copied into a local because a mutable property cannot be smart-cast to non-null, and
        // writeLong needs a plain Long.
        val paymentMethodId = this.paymentMethodId
        if (paymentMethodId == null) {
            d.writeInt(0)
        } else {
            d.writeInt(1)
            d.writeLong(paymentMethodId)
        }
    }
}
