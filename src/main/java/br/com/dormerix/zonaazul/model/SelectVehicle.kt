/*
 * Holds an optional CydeZaSheet disclaimer and an optional mutable list of VehicleSelector,
 * parcelled in the fixed order disclaimer, then vehicles. Each field is preceded by an int flag, 0
 * for null and 1 for present. The list writes its size before its elements, and Creator reads all
 * of it back in the same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet

data class SelectVehicle(
    val canSelectDisclaimer: CydeZaSheet? = null,
    var vehicles: MutableList<VehicleSelector>? = null
) : Parcelable {

    /**
     * Parcel creator
     */
    class Creator : Parcelable.Creator<SelectVehicle> {
        override fun createFromParcel(parcel: Parcel): SelectVehicle = SelectVehicle(
            canSelectDisclaimer = if (parcel.readInt() == 0) null else CydeZaSheet.CREATOR.createFromParcel(
                parcel
            ),
            vehicles = if (parcel.readInt() == 0) null else {
                // With two vehicles the stream holds 1, 2, then two VehicleSelector bodies, and
                // the size presizes the ArrayList.
                val size = parcel.readInt()
                ArrayList<VehicleSelector>(size).apply {
                    repeat(size) { add(VehicleSelector.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int): Array<SelectVehicle?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null disclaimer writes only 0, so the reader does not call CydeZaSheet.CREATOR.
        if (null == canSelectDisclaimer) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            canSelectDisclaimer.writeToParcel(out, flags)
        }
        // vehicles is a var, so it is copied into a local that the compiler can smart-cast to
        // non-null for the size and loop below.
        val vehicles = this.vehicles
        if (null == vehicles) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicles.size)
            for (vehicle in vehicles) {
                vehicle.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectVehicle> = Creator()
    }
}
