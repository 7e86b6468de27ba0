/*
 * Carries a nullable ref string and an optional FormCondition across a Parcel. The string goes
 * first, then a presence int, then the condition's own parcel data, and the Creator reads them
 * back in that sequence.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class FormVisibility(val ref: String?,
                     val condition: FormCondition?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ref)
        // A null condition writes only the 0 marker, so the reader never calls
        // FormCondition.CREATOR.
        if (condition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            condition.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FormVisibility> {
        override fun createFromParcel(`in`: Parcel): FormVisibility = FormVisibility(
                `in`.readString(),
                if (`in`.readInt() == 0) null else FormCondition.CREATOR.createFromParcel(`in`))

        override fun newArray(size: Int): Array<FormVisibility?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormVisibility> = Creator()
    }
}
