/*
 * Moves a monthly parking credential, with its garage, vehicle type, order and tags, through
 * Android Parcels. writeToParcel emits each field in declaration order and puts an int presence
 * marker before every nullable non-string field. Creator.createFromParcel consumes the same
 * sequence by position, and nested objects go through their own writeToParcel and CREATOR. A
 * change to the order or markers on one side must be mirrored on the other, or every later field
 * is misread.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ParcelBooleanWriter
import br.com.dormerix.zonaazul.model.ParcelListWriter
import br.com.dormerix.zonaazul.model.ParcelLongWriter

data class Credential(
    val id: Long? = null,
    val garage: ParkingGarage? = null,
    val vehicleType: VehicleType? = null,
    val status: String? = null,
    val statusDescription: String? = null,
    val qrCode: String? = null,
    val canRegularize: Boolean? = null,
    val canHire: Boolean? = null,
    val isCredentialTranslucent: Boolean? = null,
    val isPendingPayment: Boolean? = null,
    val order: MonthlyParkingOrder? = null,
    val tags: List<Tag>? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marker means null; after any other marker the reader reads the id as a long, so the
        // marker must be followed by the long value.
        if (id == null) {
            dest.writeInt(0)
        } else
            ParcelLongWriter.write(dest, 1, id)
        if (garage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The garage writes its own fields inline right after the marker, and
            // ParkingGarage.CREATOR reads them back from that same position.
            garage.writeToParcel(dest, flags)
        }
        if (vehicleType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleType.writeToParcel(dest, flags)
        }
        // Strings need no marker because writeString and readString carry null themselves.
        dest.writeString(status)
        dest.writeString(statusDescription)
        dest.writeString(qrCode)
        if (canRegularize == null) {
            dest.writeInt(0)
        } else
            ParcelBooleanWriter.write(dest, 1, canRegularize)
        if (canHire == null) {
            dest.writeInt(0)
        } else
            ParcelBooleanWriter.write(dest, 1, canHire)
        if (isCredentialTranslucent == null) {
            dest.writeInt(0)
        } else
            ParcelBooleanWriter.write(dest, 1, isCredentialTranslucent)
        if (isPendingPayment == null) {
            dest.writeInt(0)
        } else
            ParcelBooleanWriter.write(dest, 1, isPendingPayment)
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            order.writeToParcel(dest, flags)
        }
        // The reader expects the marker, then an int count, then each Tag in list order; two tags,
        // for example, read back as 1, 2, then the first tag's fields, then the second's.
        if (tags == null) {
            dest.writeInt(0)
        } else {
            ParcelListWriter.write(dest, 1, tags).forEach {
                (it as Tag).writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Credential> {
        override fun createFromParcel(parcel: Parcel): Credential {
            // Each argument consumes the parcel in the order writeToParcel produced it, relying on
            // left-to-right evaluation; each nullable boolean takes a marker int and then a value
            // int.
            return Credential(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else ParkingGarage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VehicleType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MonthlyParkingOrder.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Tag>(size).apply { for (i in 0 until size) add(Tag.CREATOR.createFromParcel(parcel)) } },
            )
        }

        override fun newArray(size: Int): Array<Credential?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Credential> = Creator()
    }
}
