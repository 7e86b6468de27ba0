/*
 * Carries a customer together with lists of vehicles and addresses across a Parcel. Each part is
 * written behind a 0/1 presence flag, and each list adds its size before the elements.
 * Creator.createFromParcel reads the same sequence back, so customer, vehicles and addresses must
 * stay in this order in both methods.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.UserAddress

class InsurerPrepare(
    val customer: InsurerCustomer?,
    val vehicles: List<InsurerVehicle>?,
    val addresses: List<UserAddress>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        val customer = this.customer
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        val vehicles = this.vehicles
        if (vehicles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count lets the reader know how many InsurerVehicle records to pull. An
            // empty list writes 1, 0.
            parcel.writeInt(vehicles.size)
            for (vehicle in vehicles) {
                vehicle.writeToParcel(parcel, flags)
            }
        }
        val addresses = this.addresses
        if (addresses == null) {
            parcel.writeInt(0)
            // addresses is the last field, so after its null flag there is nothing left to write.
            // The early return skips only the list body.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(addresses.size)
        for (address in addresses) {
            address.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<InsurerPrepare> {
        override fun createFromParcel(parcel: Parcel): InsurerPrepare {
            // The customer is read first, matching the first block in writeToParcel.
            val customer = if (parcel.readInt() == 0) null else InsurerCustomer.CREATOR.createFromParcel(parcel)
            val vehicles = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<InsurerVehicle>(size)
                repeat(size) { list.add(InsurerVehicle.CREATOR.createFromParcel(parcel)) }
                list
            }
            val addresses = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The UserAddress elements are rebuilt through UserAddress.CREATOR, one per
                // counted entry, in the order they were written.
                val list = ArrayList<UserAddress>(size)
                repeat(size) { list.add(UserAddress.CREATOR.createFromParcel(parcel)) }
                list
            }
            return InsurerPrepare(customer, vehicles, addresses)
        }

        override fun newArray(size: Int): Array<InsurerPrepare?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InsurerPrepare> = Creator()
    }
}
