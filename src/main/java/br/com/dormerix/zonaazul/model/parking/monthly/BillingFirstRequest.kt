/*
 * Carries a garage id, a plan id and a list of monthly parking vehicles through an Android Parcel.
 * writeToParcel writes the two ids, then the vehicle count, then each vehicle in list order. The
 * nested Creator reads them back in that same order, so a change to either side must be mirrored
 * in the other.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ParcelListReader

data class BillingFirstRequest(
    val garageId: Int,
    val planId: Int,
    val vehicles: List<MonthlyParkingVehicle>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingFirstRequest> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(garageId)
        dest.writeInt(planId)
        // The count goes before the vehicles because the Creator sizes its list from it and loops
        // until the index reaches it; an empty list writes just 0 and reads back as an empty list.
        dest.writeInt(vehicles.size)
        for (vehicle in vehicles) {
            vehicle.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<BillingFirstRequest> {
        override fun createFromParcel(parcel: Parcel): BillingFirstRequest {
            val garageId = parcel.readInt()
            val planId = parcel.readInt()
            val size = parcel.readInt()
            val vehicles = ArrayList<MonthlyParkingVehicle>(size)
            var i = 0
            // Each call reads one vehicle into the list and returns the next index
            while (i != size) {
                i = ParcelListReader.read(MonthlyParkingVehicle.CREATOR, parcel, vehicles, i, 1)
            }
            return BillingFirstRequest(garageId, planId, vehicles)
        }

        override fun newArray(size: Int): Array<BillingFirstRequest?> {
            return arrayOfNulls(size)
        }
    }
}
