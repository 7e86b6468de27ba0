/*
 * Bundles a BookingAvailabilityItem with its fares, filters and an onLoadInfo confirmation object,
 * and flattens them to and from an Android Parcel. writeToParcel and the private Parcel
 * constructor walk the four fields in the same order. Each nested object goes through its own
 * writeToParcel and its class's CREATOR, so any change must be mirrored on both sides.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

class BookingAvailability(
    val item: BookingAvailabilityItem? = null,
    val fares: List<BookingFare>? = null,
    val filters: List<BookingFilter>? = null,
    val onLoadInfo: BookingConfirmationInfo? = null
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, otherwise present; lists then carry their size.
    private constructor(source: Parcel) : this(
        source.readInt().takeIf { it != 0 }?.let { BookingAvailabilityItem.CREATOR.createFromParcel(source) },
        source.readInt().takeIf { it != 0 }?.let {
            // This size must be the count written before the elements. Two fares are stored as 1,
            // 2, fare, fare, and an empty list as 1, 0, which rebuilds an empty list rather than
            // null.
            val size = source.readInt()
            ArrayList<BookingFare>(size).apply { repeat(size) { add(BookingFare.CREATOR.createFromParcel(source)) } }
        },
        source.readInt().takeIf { it != 0 }?.let {
            val size = source.readInt()
            ArrayList<BookingFilter>(size).apply { repeat(size) { add(BookingFilter.CREATOR.createFromParcel(source)) } }
        },
        source.readInt().takeIf { it != 0 }?.let { BookingConfirmationInfo.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when (item) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                item.writeToParcel(this, flags)
            }
        }
        // Lists are framed as a presence flag, the element count, then each element's fields with
        // no per-element marker, matching the repeat loop in the constructor.
        when (fares) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(fares.size)
                fares.forEach { it.writeToParcel(this, flags) }
            }
        }
        when (filters) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(filters.size)
                filters.forEach { it.writeToParcel(this, flags) }
            }
        }
        when (onLoadInfo) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                onLoadInfo.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingAvailability> {
            override fun createFromParcel(source: Parcel): BookingAvailability = BookingAvailability(source)
            override fun newArray(size: Int): Array<BookingAvailability?> = arrayOfNulls(size)
        }
    }
}
