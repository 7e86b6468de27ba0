/*
 * Address record that is written to a Parcel in declaration order and rebuilt by CREATOR in the
 * same order. The strings rely on Parcel's null handling, while the nullable numbers ddd and siafi
 * get a leading presence int.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

data class InsurerAddress (
        var bairro: String? = null,
        var cep: String? = null,
        var complemento: String? = null,
        var ddd: Long? = null,
        var localidade: String? = null,
        var logradouro: String? = null,
        var siafi: Int? = null,
        var uf: String? = null
) :  Parcelable {
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(bairro)
        p0.writeString(cep)
        p0.writeString(complemento)
        // ddd = 42 writes 1 and then the long 42, while null writes only 0, so the reader checks
        // the flag before calling readLong.
        ddd?.let { p0.writeInt(1);p0.writeLong(ddd!!) } ?: p0.writeInt(0)
        p0.writeString(localidade)
        p0.writeString(logradouro)
        siafi?.let { p0.writeInt(1);p0.writeInt(siafi!!) } ?: p0.writeInt(0)
        p0.writeString(uf)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InsurerAddress> {
        /**
         * Arguments are evaluated left to right, so each read matches the position writeToParcel
         * used, and reordering either side shifts every later field.
         */
        override fun createFromParcel(p0: Parcel): InsurerAddress {
            return InsurerAddress(
                    p0.readString(),
                    p0.readString(),
                    p0.readString(),
                    if(p0.readInt() == 0) null else p0.readLong(),
                    p0.readString(),
                    p0.readString(),
                    if(p0.readInt() == 0) null else p0.readInt(),
                    p0.readString()
            )
        }

        override fun newArray(p0: Int): Array<InsurerAddress?> {
            return arrayOfNulls(p0)
        }
    }


}
