/*
 * Parcels a single nullable Boolean as a presence int followed by a 0/1 value.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class InsuranceWhatsapp (val nativeEnabled: Boolean?) : Parcelable {
    override fun writeToParcel(p0: Parcel, p1: Int) {
        // true writes 1, 1, false writes 1, 0, and null writes just 0, and the reader reads the
        // second int only when the first is not 0.
        nativeEnabled?.let {
           p0.writeInt(1)
           p0.writeInt(if (nativeEnabled) 1 else 0)
        } ?: p0.writeInt(0)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<InsuranceWhatsapp> {
        override fun createFromParcel(parcel: Parcel): InsuranceWhatsapp = InsuranceWhatsapp(
                if(parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<InsuranceWhatsapp?> {
            return arrayOfNulls(size)
        }
    }
}
