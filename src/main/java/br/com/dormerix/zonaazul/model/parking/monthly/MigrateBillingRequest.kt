/*
 * Bundles the garage, plan, vehicles, billing day and optional tax number for a billing migration,
 * and flattens them to a Parcel. writeToParcel writes the vehicle count and then each vehicle's
 * own writeToParcel output. The companion's readVehicles reads them back from the same position,
 * between planId and billingDay.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class MigrateBillingRequest(
    val garageId : Int,
    val planId : Int,
    val vehicles : List<MonthlyParkingVehicle>,
    val billingDay : Int,
    val municipalTaxNumber : String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        readVehicles(parcel),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(garageId)
        parcel.writeInt(planId)
        // An empty list writes 0 and no vehicle data, so readVehicles returns an empty list; two
        // vehicles give 2 followed by both vehicle blocks.
        parcel.writeInt(vehicles.count())
        vehicles.forEach { vehicle -> vehicle.writeToParcel(parcel, flags) }
        parcel.writeInt(billingDay)
        parcel.writeString(municipalTaxNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MigrateBillingRequest> {
        override fun createFromParcel(parcel: Parcel): MigrateBillingRequest {
            return MigrateBillingRequest(parcel)
        }

        override fun newArray(size: Int): Array<MigrateBillingRequest?> {
            return arrayOfNulls(size)
        }

        // Count followed by each vehicle written without a presence flag
        private fun readVehicles(parcel: Parcel): List<MonthlyParkingVehicle> {
            val size = parcel.readInt()
            val vehicles = ArrayList<MonthlyParkingVehicle>(size)
            for (i in 0 until size) {
                vehicles.add(MonthlyParkingVehicle.CREATOR.createFromParcel(parcel))
            }
            return vehicles
        }
    }
}
