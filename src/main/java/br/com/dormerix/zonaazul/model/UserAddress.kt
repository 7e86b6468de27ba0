/*
 * Holds mutable, nullable postal address strings plus an optional Shipment, and carries them
 * through a Parcel. Equality and hashing are written out over all nine properties. writeToParcel
 * writes the values in the same order Creator.createFromParcel reads them. Because the properties
 * are vars, changing one after the object is placed in a hash-based collection changes its hash
 * code and can make it hard to find again.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class UserAddress(
        var zipCode: String? = null,
        var city: String? = null,
        var state: String? = null,
        var district: String? = null,
        var street: String? = null,
        var number: String? = null,
        var complement: String? = null,
        var instructions: String? = null,
        var shipment: Shipment? = null) : Parcelable {

    /**
     * Prints every property in declaration order. The nested shipment is shown through its own
     * toString.
     */
    override fun toString(): String {
        return "UserAddress(zipCode=$zipCode, city=$city, state=$state, district=$district, street=$street, number=$number, complement=$complement, instructions=$instructions, shipment=$shipment)"
    }

    /**
     * Kotlin's != on nullable values is null-safe and calls equals otherwise, so two nulls match.
     * Whether shipments match depends on Shipment.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAddress) return false

        if (zipCode != other.zipCode) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (district != other.district) return false
        if (street != other.street) return false
        if (number != other.number) return false
        if (complement != other.complement) return false
        if (instructions != other.instructions) return false
        if (shipment != other.shipment) return false

        return true
    }

    /**
     * Kotlin's hashCode() on a nullable value returns 0 for null. An address with every property
     * null therefore hashes to 0, since each step computes 31 * 0 + 0.
     */
    override fun hashCode(): Int {
        var result = zipCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + district.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + complement.hashCode()
        result = 31 * result + instructions.hashCode()
        result = 31 * result + shipment.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = Creator()
    }

    /**
     * Reads the eight strings and then the shipment, in exactly the order writeToParcel wrote
     * them.
     */
    class Creator : Parcelable.Creator<UserAddress> {
        override fun createFromParcel(source: Parcel): UserAddress = UserAddress(
                zipCode = source.readString(),
                city = source.readString(),
                state = source.readString(),
                district = source.readString(),
                street = source.readString(),
                number = source.readString(),
                complement = source.readString(),
                instructions = source.readString(),
                shipment = source.readParcelable(UserAddress::class.java.classLoader))

        /**
         * Gives the framework an array of nulls of the requested size, to fill when it unparcels
         * arrays of addresses.
         */
        override fun newArray(size: Int): Array<UserAddress?> = kotlin.arrayOfNulls(size)
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so no presence flags are needed here. Reordering these calls
     * without changing createFromParcel the same way would swap field values on the way back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zipCode)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(district)
        dest.writeString(street)
        dest.writeString(number)
        dest.writeString(complement)
        dest.writeString(instructions)
        dest.writeParcelable(shipment, flags)
    }
}
