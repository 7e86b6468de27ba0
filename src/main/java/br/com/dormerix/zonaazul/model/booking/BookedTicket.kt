/*
 * Carries one booked ticket (vehicle, garage, schedule, payment amounts, cancellation and refund
 * details) and flattens it to and from an Android Parcel. writeToParcel emits the fields in
 * declaration order, and the private Parcel constructor reads them back in exactly that order, so
 * the two lists must be changed together. Nullable numbers, booleans and nested objects are framed
 * with a presence int. Strings and the string list rely on Parcel's own null encoding, and the
 * order travels as a Serializable.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.Vehicle
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and optional, so a partly filled ticket can be built.
 * supportsRegistrationPlateUpdate alone defaults to false instead of null, yet it is still
 * parceled with a presence flag, so an explicit null survives a round trip.
 */
class BookedTicket(
    val id: Long? = null,
    val status: String? = null,
    val vehicle: Vehicle? = null,
    val type: String? = null,
    val bookingCode: String? = null,
    val reservationCode: String? = null,
    val reservationCodeType: String? = null,
    val barCodeType: String? = null,
    val local: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val garage: BookingGarage? = null,
    val initialDateTime: String? = null,
    val finishDateTime: String? = null,
    val entranceParkingTolerance: Long? = null,
    val exitParkingTolerance: Long? = null,
    val order: BookingOrder? = null,
    val orderStatus: String? = null,
    val paymentType: String? = null,
    val paymentTypeImageUrl: String? = null,
    val paymentTypeDetail: String? = null,
    val paymentTypeDescription: String? = null,
    val subtotal: Float? = null,
    val total: Float? = null,
    val discount: Float? = null,
    val totalPaid: Float? = null,
    val orderApprovedDate: String? = null,
    val date: BookingDate? = null,
    val cancelable: Boolean? = null,
    val cancelation: CancellationInfoResponse? = null,
    val calendarType: String? = null,
    val googleWalletEnabled: Boolean? = null,
    val timeZone: String? = null,
    val soccerMatch: BookingSoccerMatch? = null,
    val orderRefunded: BookedOrderRefunded? = null,
    val supportsRegistrationPlateUpdate: Boolean? = false,
    val information: List<String>? = null,
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, otherwise present.
    private constructor(source: Parcel) : this(
        source.readInt().takeIf { it != 0 }?.let { source.readLong() },
        source.readString(),
        source.readParcelable<Vehicle>(BookedTicket::class.java.classLoader),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let { BookingGarage.CREATOR.createFromParcel(source) },
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let { source.readLong() },
        source.readInt().takeIf { it != 0 }?.let { source.readLong() },
        source.readInt().takeIf { it != 0 }?.let { source.readSerializable() as BookingOrder },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let { source.readFloat() },
        source.readInt().takeIf { it != 0 }?.let { source.readFloat() },
        source.readInt().takeIf { it != 0 }?.let { source.readFloat() },
        source.readInt().takeIf { it != 0 }?.let { source.readFloat() },
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let { BookingDate.CREATOR.createFromParcel(source) },
        source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
        source.readInt().takeIf { it != 0 }?.let { parcelableCreator<CancellationInfoResponse>().createFromParcel(source) },
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
        source.readString(),
        source.readInt().takeIf { it != 0 }?.let { BookingSoccerMatch.CREATOR.createFromParcel(source) },
        source.readInt().takeIf { it != 0 }?.let { BookedOrderRefunded.CREATOR.createFromParcel(source) },
        source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
        source.createStringArrayList()
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Writes each field in the same position the private constructor reads it, so adding, removing
     * or reordering a field on only one side shifts every later read and yields wrong values or an
     * exception. For example, id = 42 writes 1 then 42L, and the reader sees the nonzero flag and
     * reads 42. A null id writes only 0, and the reader skips the long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when (id) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeLong(id)
            }
        }
        writeString(status)
        // Vehicle has no presence flag because writeParcelable records null itself, along with the
        // class name that readParcelable resolves with this class's loader.
        writeParcelable(vehicle, flags)
        writeString(type)
        writeString(bookingCode)
        writeString(reservationCode)
        writeString(reservationCodeType)
        writeString(barCodeType)
        writeString(local)
        writeString(title)
        writeString(subtitle)
        // Nested objects are written without a class name, so the reader must call the matching
        // CREATOR directly, as the constructor does for BookingGarage.
        when (garage) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                garage.writeToParcel(this, flags)
            }
        }
        writeString(initialDateTime)
        writeString(finishDateTime)
        when (entranceParkingTolerance) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeLong(entranceParkingTolerance)
            }
        }
        when (exitParkingTolerance) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeLong(exitParkingTolerance)
            }
        }
        when (order) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // The order goes through Java serialization rather than a Parcelable creator, and
                // the reader casts the result of readSerializable back to BookingOrder.
                writeSerializable(order)
            }
        }
        writeString(orderStatus)
        writeString(paymentType)
        writeString(paymentTypeImageUrl)
        writeString(paymentTypeDetail)
        writeString(paymentTypeDescription)
        // Amounts carry their own flags, so a missing subtotal or discount comes back as null
        // rather than 0.0.
        when (subtotal) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeFloat(subtotal)
            }
        }
        when (total) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeFloat(total)
            }
        }
        when (discount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeFloat(discount)
            }
        }
        when (totalPaid) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeFloat(totalPaid)
            }
        }
        writeString(orderApprovedDate)
        when (date) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                date.writeToParcel(this, flags)
            }
        }
        // A Boolean takes two ints: the presence flag, then 1 or 0. For cancelable = false the
        // stream holds 1, 0, and the reader turns the second int into false. Without the first
        // int, false and null could not be told apart.
        when (cancelable) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if(cancelable) 1 else 0)
            }
        }
        when (cancelation) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // Written with its own writeToParcel but read through parcelableCreator, which
                // fetches the CREATOR of CancellationInfoResponse, so both sides depend on that
                // class's layout.
                cancelation.writeToParcel(this, flags)
            }
        }
        writeString(calendarType)
        when (googleWalletEnabled) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if(googleWalletEnabled) 1 else 0)
            }
        }
        writeString(timeZone)
        when (soccerMatch) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                soccerMatch.writeToParcel(this, flags)
            }
        }
        when (orderRefunded) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                orderRefunded.writeToParcel(this, flags)
            }
        }
        when (supportsRegistrationPlateUpdate) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if(supportsRegistrationPlateUpdate) 1 else 0)
            }
        }
        // writeStringList marks a null list itself, and createStringArrayList returns null for it,
        // so no flag is needed. Any new field must be appended on both sides.
        writeStringList(information)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookedTicket> {
            override fun createFromParcel(source: Parcel): BookedTicket = BookedTicket(source)
            // Allocates an array of the requested size with every slot null, for unparceling
            // arrays of tickets.
            override fun newArray(size: Int): Array<BookedTicket?> = arrayOfNulls(size)
        }
    }
}
