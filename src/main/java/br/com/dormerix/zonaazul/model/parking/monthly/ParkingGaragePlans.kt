/*
 * Flattens one monthly garage plan into an Android Parcel and rebuilds it, so writeToParcel and
 * CREATOR.createFromParcel must keep the same value order. Nullable numbers, the nested vehicle
 * type and the attribute list are each preceded by an int presence flag (0 absent, 1 present),
 * while strings are written directly. Nested VehicleType and AdditionalAttributes values write
 * their own fields inline and are read back through their own creators. currency is declared
 * outside the constructor, so data-class equals, hashCode and copy ignore it; it is parcelled last
 * and assigned after construction.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class ParkingGaragePlans(

    val planId: Int? = null,
    val description: String? = null,
    val vehicleType: VehicleType? = null,
    val value: Float? = null,

    val formattedValue: String? = null,
    val originalFormattedValue: String? = null,

    val additionalAttributes: List<AdditionalAttributes>? = null,
    val additionalInfo: String? = null,
    val enabled: Boolean = false

) : Parcelable {

    /** The plan list's currency, copied onto the chosen plan (parcelled last). */
    var currency: String? = null

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Nullable values are prefixed with a 0/1 presence flag
        if (planId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The int follows its flag, so the reader reads the flag first and reads this int only
            // when the flag is nonzero.
            dest.writeInt(planId)
        }
        dest.writeString(description)
        if (vehicleType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // No class name is written, so the reader must call VehicleType.CREATOR itself at
            // exactly this position.
            vehicleType.writeToParcel(dest, flags)
        }
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(value)
        }
        dest.writeString(formattedValue)
        dest.writeString(originalFormattedValue)
        if (additionalAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements so the reader knows how many to read; an empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            dest.writeInt(additionalAttributes.size)
            for (attribute in additionalAttributes) {
                attribute.writeToParcel(dest, flags)
            }
        }
        dest.writeString(additionalInfo)
        // The reader treats any nonzero int as true.
        dest.writeInt((if (enabled) 1 else 0))
        // Written last because the reader takes it in the also block after the constructor has
        // consumed every other value.
        dest.writeString(currency)

    }

    companion object CREATOR : Parcelable.Creator<ParkingGaragePlans> {
        override fun createFromParcel(parcel: Parcel): ParkingGaragePlans {

            // Kotlin evaluates these named arguments in the order written, and that order is the
            // read order, so reordering them would desynchronise the parcel.
            return ParkingGaragePlans(

                planId = if (parcel.readInt() == 0) null else parcel.readInt(),
                description = parcel.readString(),
                vehicleType = if (parcel.readInt() == 0) null else VehicleType.CREATOR.createFromParcel(parcel),
                value = if (parcel.readInt() == 0) null else parcel.readFloat(),
                formattedValue = parcel.readString(),
                originalFormattedValue = parcel.readString(),
                additionalAttributes = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<AdditionalAttributes>(size)
                    repeat(size) {
                        list.add(AdditionalAttributes.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                additionalInfo = parcel.readString(),
                enabled = parcel.readInt() != 0,

                ).also { it.currency = parcel.readString() }
        }

        override fun newArray(size: Int): Array<ParkingGaragePlans?> {
            return arrayOfNulls(size)
        }
    }
}
