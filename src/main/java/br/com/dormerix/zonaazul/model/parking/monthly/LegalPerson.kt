/*
 * Holds a legal person's municipal tax number and two optional Info blocks, and serializes them to
 * a Parcel in declaration order.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

data class LegalPerson(
    val municipalTaxNumber: String? = null,
    val issTributeInfo: Info? = null,
    val invoiceInfo: Info? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() != 0)Info.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt() != 0)Info.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(municipalTaxNumber)
        
        if(issTributeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            issTributeInfo?.writeToParcel(parcel, flags)
        }

        if(invoiceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            invoiceInfo?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegalPerson> {
        override fun createFromParcel(parcel: Parcel): LegalPerson {
            return LegalPerson(parcel)
        }

        override fun newArray(size: Int): Array<LegalPerson?> {
            return arrayOfNulls(size)
        }
    }
}
