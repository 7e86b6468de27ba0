/*
 * Bundles a list of balances with an optional pending order and flattens both into an Android
 * Parcel. writeToParcel writes the balance list as a flag, a size and each balance in its own
 * format, then the order behind its own flag. The CREATOR reads them back in that same order and
 * hands each element to the nested types' creators.
 */
package br.com.dormerix.zonaazul.model.parking.access

import android.os.Parcel
import android.os.Parcelable

class ParkingAccessDashboard(
    var balance: List<ParkingAccessBalance>? = null,
    var pendingOrder: ParkingAccessOrder? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val balance = balance
        // Each nullable value is preceded by 0 (null) or 1 (present)
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(balance.size)
            for (item in balance) {
                item.writeToParcel(dest, flags)
            }
        }
        val pendingOrder = pendingOrder
        if (pendingOrder == null) {
            dest.writeInt(0)
            // Returning here works only because pendingOrder is the last field; any field written
            // after it would be skipped whenever the order is null.
            return
        }
        dest.writeInt(1)
        pendingOrder.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingAccessDashboard> = object : Parcelable.Creator<ParkingAccessDashboard> {
            override fun createFromParcel(parcel: Parcel): ParkingAccessDashboard {
                val balance: ArrayList<ParkingAccessBalance>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<ParkingAccessBalance>(size).apply {
                        repeat(size) { add(ParkingAccessBalance.CREATOR.createFromParcel(parcel)) }
                    }
                }
                // A null list with an order present reads from 0, 1 and then the order's fields.
                // An empty list with no order reads from 1, 0, 0.
                val pendingOrder = if (parcel.readInt() != 0) ParkingAccessOrder.CREATOR.createFromParcel(parcel) else null
                return ParkingAccessDashboard(
                    balance = balance,
                    pendingOrder = pendingOrder,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ParkingAccessDashboard?>(size)
        }
    }
}
