/*
 * Parcels a single nullable Order through Parcel's writeParcelable and readParcelable pair.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class PaymentMethodWithOrder(
    val order: Order?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable writes the concrete class name before the Order's data, and it also
        // accepts a null order.
        dest.writeParcelable(order, flags)
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<PaymentMethodWithOrder> {
            // This class's class loader resolves the Order class name that writeParcelable
            // recorded.
            override fun createFromParcel(source: Parcel): PaymentMethodWithOrder {
                return PaymentMethodWithOrder(
                    source.readParcelable<Order>(PaymentMethodWithOrder::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PaymentMethodWithOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
