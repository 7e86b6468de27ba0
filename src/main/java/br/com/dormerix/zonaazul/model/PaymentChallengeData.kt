/*
 * Wraps an optional PaymentChallenge for Parcel transport. Writing emits a flag and then, if a
 * challenge is present, its fields inline. Reading checks that flag before handing the parcel to
 * PaymentChallenge.CREATOR.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentChallengeData(
    val data: PaymentChallenge? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag (0 = null, 1 = present) precedes the nested challenge
        if (data == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // The nested fields go straight into this parcel with no wrapper, so the reader must call
        // createFromParcel on the same parcel right after the flag.
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentChallengeData> {
        override fun createFromParcel(parcel: Parcel): PaymentChallengeData {
            return PaymentChallengeData(
                    if (parcel.readInt() == 0) null else PaymentChallenge.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PaymentChallengeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentChallengeData> = Creator()
    }
}
