/*
 * Bundles the optional inputs of an activation so they can travel through Android Parcels.
 * writeToParcel and CREATOR.createFromParcel handle the fields in one fixed sequence, so both must
 * change together. Nullable numbers are preceded by a presence int, where zero means null.
 */
package br.com.dormerix.zonaazul.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ActivationParams(
    val activationId: Long? = null,
    val activationType: String? = null,
    val location: Location? = null,
    val locationId: String? = null,
    val quantity: Int? = null,
    val selectedZoneTypeId: Long? = null,
    val product: Product? = null,
    val vehicleId: Long? = null,
    val udid: String? = null,
    val scheduledAt: Date? = null,
    val microInsuranceProductId: Long? = null,
    val reparking: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes a single 0; otherwise the helper gets marker 1 and the value, and the reader
        // expects an int then a long. For example, activationId 42 is read as readInt() non-zero,
        // then readLong() = 42; for null the reader skips readLong.
        if (activationId == null) dest.writeInt(0) else ParcelLongWriter.write(dest, 1, activationId)
        dest.writeString(activationType)
        dest.writeParcelable(location, flags)
        dest.writeString(locationId)
        // quantity follows the same marker scheme, but its value is read back with readInt rather
        // than readLong.
        if (quantity == null) dest.writeInt(0) else ParcelIntegerWriter.write(dest, 1, quantity)
        if (selectedZoneTypeId == null) dest.writeInt(0) else ParcelLongWriter.write(dest, 1, selectedZoneTypeId)
        dest.writeParcelable(product, flags)
        if (vehicleId == null) dest.writeInt(0) else ParcelLongWriter.write(dest, 1, vehicleId)
        dest.writeString(udid)
        dest.writeSerializable(scheduledAt)
        if (microInsuranceProductId == null) dest.writeInt(0) else ParcelLongWriter.write(dest, 1, microInsuranceProductId)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (reparking) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivationParams> {
            // Arguments are read positionally, mirroring the order in writeToParcel; nested
            // Parcelables are loaded with this class's class loader.
            override fun createFromParcel(source: Parcel): ActivationParams = with(source) {
                ActivationParams(
                    if (readInt() == 0) null else readLong(),
                    readString(),
                    readParcelable<Location?>(ActivationParams::class.java.classLoader),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readLong(),
                    readParcelable<Product?>(ActivationParams::class.java.classLoader),
                    if (readInt() == 0) null else readLong(),
                    readString(),
                    readSerializable() as Date?,
                    if (readInt() == 0) null else readLong(),
                    readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ActivationParams?> = arrayOfNulls(size)
        }
    }
}
