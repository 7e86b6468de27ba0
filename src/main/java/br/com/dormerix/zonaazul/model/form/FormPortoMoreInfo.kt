/*
 * Holds a title and a list of detail lines for a more-info section, parcelled as a string and then
 * a string list. createFromParcel reads them in that order, and createStringArrayList gives back
 * null wherever a null list was written.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class FormPortoMoreInfo(
        val title: String?,
        val detail: List<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(detail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormPortoMoreInfo> = Creator()
    }

    class Creator : Parcelable.Creator<FormPortoMoreInfo> {
        override fun createFromParcel(parcel: Parcel): FormPortoMoreInfo {
            return FormPortoMoreInfo(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<FormPortoMoreInfo?> {
            return arrayOfNulls(size)
        }
    }
}
