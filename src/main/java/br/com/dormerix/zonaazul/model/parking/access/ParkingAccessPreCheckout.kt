/*
 * Carries a set of nullable, mutable fields (a quantity, subtotal and total amounts, texts, a
 * payment method, vehicle types and an order) and makes them Parcelable. writeToParcel flattens
 * the fields in a fixed sequence, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so adding or reordering a field means changing both sides
 * together.
 */
package br.com.dormerix.zonaazul.model.parking.access

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.PaymentMethod

data class ParkingAccessPreCheckout(
    var quantity: Int? = null,
    var vehicleType: String? = null,
    var subtotal: Float? = null,
    var total: Float? = null,
    var description: String? = null,
    var footerText: String? = null,
    var preferredPaymentMethod: PaymentMethod? = null,
    var vehicleTypes: MutableList<String>? = null,
    var order: ParkingAccessOrder? = null,
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each flag is consumed before its value; a flag of
     * 0 leaves the next slot unread.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ParkingAccessPreCheckout::class.java.classLoader),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else ParkingAccessOrder.CREATOR.createFromParcel(parcel)
    )

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val quantity = quantity
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(vehicleType)
        val subtotal = subtotal
        if (subtotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(subtotal)
        }
        val total = total
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(total)
        }
        dest.writeString(description)
        dest.writeString(footerText)
        // writeParcelable stores the class name before the contents, so the reader needs
        // readParcelable with a class loader instead of a flag.
        dest.writeParcelable(preferredPaymentMethod, flags)
        // A null list is written as length -1, which createStringArrayList turns back into null.
        dest.writeStringList(vehicleTypes)
        val order = order
        if (order == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // The order's fields go inline with no class name, so the reader calls
        // ParkingAccessOrder.CREATOR at this exact position.
        order.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ParkingAccessPreCheckout> {
        override fun createFromParcel(parcel: Parcel): ParkingAccessPreCheckout = ParkingAccessPreCheckout(parcel)

        override fun newArray(size: Int): Array<ParkingAccessPreCheckout?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingAccessPreCheckout> = Creator()
    }
}
