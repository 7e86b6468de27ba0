/*
 * Holds a remaining-days summary (a count, a period, a numeric value and its formatted text) as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order because a
 * parcel carries no field names. For example, a null days writes only the int 0; the reader sees
 * 0, skips readLong and goes straight on to read period.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class RemainingDays(
    val days: Long? = null,
    val period: String? = null,
    val value: Float? = null,
    val formattedValue: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are preceded by an int flag: 0 when absent, 1 when present.
        if (days == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(days)
        }
        parcel.writeString(period)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(value)
        }
        parcel.writeString(formattedValue)
        }

    override fun describeContents(): Int {
        return 0
        }

    class Creator : Parcelable.Creator<RemainingDays> {
        override fun createFromParcel(parcel: Parcel): RemainingDays {
            return RemainingDays(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readString()
            )
            }

        override fun newArray(size: Int): Array<RemainingDays?> {
            return arrayOfNulls(size)
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemainingDays> = Creator()
        }
    }
