/*
 * Holds one draw number with its category and registration plate, parcelled as three strings in a
 * fixed order. The Parcel constructor reads them in the order writeToParcel writes them, and
 * PrizeDraw uses CREATOR to read each item of its list from the same stream.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class PrizeDrawNumber(
    var number: String?,
    var category: String?,
    var registrationPlate: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(category)
        parcel.writeString(registrationPlate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrizeDrawNumber) return false

        // Equality and hashCode use all three fields, with a null matching only another null and
        // hashing to 0.
        if (number != other.number) return false
        if (category != other.category) return false
        if (registrationPlate != other.registrationPlate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number?.hashCode() ?: 0
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (registrationPlate?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<PrizeDrawNumber> {
        override fun createFromParcel(parcel: Parcel): PrizeDrawNumber {
            return PrizeDrawNumber(parcel)
        }

        override fun newArray(size: Int): Array<PrizeDrawNumber?> {
            return arrayOfNulls(size)
        }
    }
}
