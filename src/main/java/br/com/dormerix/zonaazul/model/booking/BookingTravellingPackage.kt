/*
 * Parcels a travelling package's id, text, title, value and priority order; the three nullable
 * primitives each get an int presence flag before their value so null survives the round trip.
 */
package br.com.dormerix.zonaazul.model.booking

import android.os.Parcel
import android.os.Parcelable

class BookingTravellingPackage(
    val id: Int? = null,
    val text: String? = null,
    val title: String? = null,
    val value: Float? = null,
    val priorityOrder: Int? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only the 0 flag; id 7 writes 1 then 7, taking two ints.
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id)
        } else dest.writeInt(0)
        dest.writeString(text)
        dest.writeString(title)

        // Float needs the same flag because writeFloat has no null form.
        if (value != null) {
            dest.writeInt(1)
            dest.writeFloat(value)
        } else dest.writeInt(0)

        if (priorityOrder != null) {
            dest.writeInt(1)
            dest.writeInt(priorityOrder)
        } else dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BookingTravellingPackage> {
        override fun createFromParcel(parcel: Parcel): BookingTravellingPackage {
            return BookingTravellingPackage(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BookingTravellingPackage?> {
            return arrayOfNulls(size)
        }
    }
}
