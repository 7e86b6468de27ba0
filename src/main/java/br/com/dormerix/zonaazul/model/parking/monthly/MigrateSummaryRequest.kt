/*
 * Carries a monthly parking migration summary between Android components by flattening it into a
 * Parcel and rebuilding it. writeToParcel emits the fields in a fixed order, and createFromParcel
 * reads them back in that same order. Nested discounts, vehicles and the address are written and
 * read by their own parcel code. Any change on one side must be mirrored on the other, or every
 * later field is read from the wrong position.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class MigrateSummaryRequest(
    val garageId: Int,
    val planId: Int,
    val planValue: Float,
    val discounts: List<Discount>? = null,
    val vehicles: List<MonthlyParkingVehicle>,
    val address: Address,
    val billingDay: Int,
    val value: Float,
    val protocol: String,
    val municipalTaxNumber: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(garageId)
        dest.writeInt(planId)
        dest.writeFloat(planValue)

        // Presence flag, then size and items
        if (discounts == null) {
            // Writing 0 marks a null list. An empty list writes 1 and then size 0, so null and
            // empty stay distinct after the round trip.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discounts.size)
            discounts.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        // vehicles is non-null, so it gets only a size prefix with no presence flag.
        dest.writeInt(vehicles.size)
        vehicles.forEach {
            it.writeToParcel(dest, flags)
        }

        address.writeToParcel(dest, flags)
        dest.writeInt(billingDay)

        dest.writeFloat(value)

        dest.writeString(protocol)
        // municipalTaxNumber may be null; writeString accepts null and readString returns it as
        // null.
        dest.writeString(municipalTaxNumber)
    }

    companion object CREATOR : Parcelable.Creator<MigrateSummaryRequest> {

        override fun createFromParcel(src: Parcel): MigrateSummaryRequest {
            // Kotlin evaluates the arguments left to right, which matches the write order, so each
            // read consumes exactly what its field wrote.
            return MigrateSummaryRequest(
                    src.readInt(),
                    src.readInt(),
                    src.readFloat(),
                    if (src.readInt() == 0) {
                        null
                    } else {
                        val discountCount = src.readInt()
                        ArrayList<Discount>(discountCount).also { list ->
                            repeat(discountCount) {
                                list.add(Discount.CREATOR.createFromParcel(src))
                            }
                        }
                    },
                    src.readInt().let { vehicleCount ->
                        ArrayList<MonthlyParkingVehicle>(vehicleCount).also { list ->
                            repeat(vehicleCount) {
                                list.add(MonthlyParkingVehicle.CREATOR.createFromParcel(src))
                            }
                        }
                    },
                    Address.CREATOR.createFromParcel(src),
                    src.readInt(),
                    src.readFloat(),
                    src.readString()!!,
                    src.readString()
            )
        }

        override fun newArray(size: Int): Array<MigrateSummaryRequest?> = arrayOfNulls(size)
    }
}
