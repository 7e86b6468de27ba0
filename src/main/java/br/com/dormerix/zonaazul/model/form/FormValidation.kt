/*
 * Carries one nullable validation text across a Parcel: writeToParcel stores it as a single
 * string, and the Creator reads that one string back.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class FormValidation(val text: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    class Creator : Parcelable.Creator<FormValidation> {
        override fun createFromParcel(`in`: Parcel): FormValidation = FormValidation(
                `in`.readString())

        override fun newArray(size: Int): Array<FormValidation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormValidation> = Creator()
    }
}
