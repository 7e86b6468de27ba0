/*
 * Carries a balance, a vehicle type, a list of statement items and a page count, and makes them
 * Parcelable. writeToParcel and the private Parcel constructor read and write fields by position
 * rather than by name, so they must stay in the same order.
 */
package br.com.dormerix.zonaazul.model.parking.access

import android.os.Parcel
import android.os.Parcelable

/**
 * items and totalPages have no defaults, so every caller must pass them, even if only as null.
 */
data class ParkingAccessStatement(
    var balance: Int? = null,
    var vehicleType: String? = null,
    var items: MutableList<ParkingAccessStatementItem>?,
    var totalPages: Long?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, two items arrive as flag 1, size 2, then both item payloads back to
            // back, each read by the item CREATOR in turn.
            val size = parcel.readInt()
            val list = ArrayList<ParkingAccessStatementItem>(size)
            repeat(size) { list.add(ParkingAccessStatementItem.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val balance = balance
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(balance)
        }
        dest.writeString(vehicleType)
        val items = items
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes first so the reader knows how many inline item payloads to consume.
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
        val totalPages = totalPages
        if (totalPages == null) {
            dest.writeInt(0)
            // totalPages is the last field, so returning right after its 0 flag leaves nothing
            // else to write.
            return
        }
        dest.writeInt(1)
        dest.writeLong(totalPages)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ParkingAccessStatement> {
        override fun createFromParcel(parcel: Parcel): ParkingAccessStatement = ParkingAccessStatement(parcel)

        override fun newArray(size: Int): Array<ParkingAccessStatement?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingAccessStatement> = Creator()
    }
}
