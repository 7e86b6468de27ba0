/*
 * Holds a bank's id, image URL, name and optional agency and account length limits, and lets
 * Android pass it between components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR rebuilds an instance from that stream. equals
 * and hashCode compare all five fields, so two banks with the same values count as equal.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class PreferredBank(
    val id: String?,
    val imageUrl: String?,
    val name: String?,
    val agencyMaxLength: Int? = null,
    val accountMaxLength: Int? = null,
) : Parcelable {
    /**
     * Each nullable Int is read as a presence flag, and its value is read only when that flag is
     * nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        // Example: an agencyMaxLength of 4 writes 1 then 4, while null writes only 0, so the
        // reader knows not to read a value.
        if (agencyMaxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(agencyMaxLength)
        }
        if (accountMaxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountMaxLength)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreferredBank) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (agencyMaxLength != other.agencyMaxLength) return false
        if (accountMaxLength != other.accountMaxLength) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies the running result by 31 before adding the
        // next field's hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (agencyMaxLength?.hashCode() ?: 0)
        result = 31 * result + (accountMaxLength?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<PreferredBank> {
        override fun createFromParcel(parcel: Parcel): PreferredBank {
            return PreferredBank(parcel)
        }

        override fun newArray(size: Int): Array<PreferredBank?> {
            return arrayOfNulls(size)
        }
    }

}
