/*
 * Holds an address made of seven optional fields and sends it across an Android Parcel.
 * writeToParcel writes the fields in declaration order. The nullable number goes out as a flag
 * int, followed by its long only when present. The Creator reads the same sequence back into the
 * constructor. Any added or reordered field must change both sides at the same position.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ParcelLongWriter

public data class Address constructor(
        public val zipcode: String? = null,
        public val address: String? = null,
        public val number: Long? = null,
        public val complement: String? = null,
        public val district: String? = null,
        public val city: String? = null,
        public val state: String? = null
) : Parcelable {
    /**
     * Lists all seven fields in declaration order.
     */
    override fun toString(): String {
        return "Address(zipcode=$zipcode, address=$address, number=$number, " +
                "complement=$complement, district=$district, city=$city, state=$state)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipcode)
        parcel.writeString(address)
        if (number == null) {
            // A zero int marks a null number; the reader then skips readLong.
            parcel.writeInt(0)
        } else {
            // The reader expects a non-zero int followed by the long.
            ParcelLongWriter.writeFlaggedLong(parcel, 1, number)
        }
        parcel.writeString(complement)
        parcel.writeString(district)
        parcel.writeString(city)
        parcel.writeString(state)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Address> = Creator()
    }

    class Creator : Parcelable.Creator<Address> {
        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }
    }
}
