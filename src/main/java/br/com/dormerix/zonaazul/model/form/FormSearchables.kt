/*
 * Stores two nullable Boolean flags in a Parcel and rebuilds them through CREATOR, writing
 * addressType before publicPlaceType; the Creator must read them in that same order.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelBooleanWriter

data class FormSearchables(var addressType: Boolean?,
                           var publicPlaceType: Boolean?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Local copy of the var so the null check can smart-cast it.
        val addressType = addressType
        if (addressType == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.write(dest, 1, addressType)
        }
        val publicPlaceType = publicPlaceType
        if (publicPlaceType == null) {
            dest.writeInt(0)
            return
        }
        ParcelBooleanWriter.write(dest, 1, publicPlaceType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FormSearchables> {
        /**
         * Per flag: a 0 presence int means null; otherwise a second int follows, and non-zero
         * means true.
         */
        override fun createFromParcel(`in`: Parcel): FormSearchables = FormSearchables(
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else `in`.readInt() != 0)

        override fun newArray(size: Int): Array<FormSearchables?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormSearchables> = Creator()
    }
}
