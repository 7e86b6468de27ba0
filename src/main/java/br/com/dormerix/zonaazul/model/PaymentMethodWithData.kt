/*
 * Wraps an optional PaymentMethodWithOrder for a Parcel. An int presence flag comes first, and the
 * nested fields follow only when it is 1.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class PaymentMethodWithData(
    val data: PaymentMethodWithOrder?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            // A 0 flag with no payload after it stands for null data.
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<PaymentMethodWithData> {
            override fun createFromParcel(source: Parcel): PaymentMethodWithData {
                // Any nonzero flag means the nested fields follow directly, so its own CREATOR
                // reads them from the current position.
                return PaymentMethodWithData(
                    if (source.readInt() != 0) {
                        PaymentMethodWithOrder.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<PaymentMethodWithData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
