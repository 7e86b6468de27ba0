/*
 * Holds one selectable form choice: an id, a label, an optional image URL and an optional pattern.
 * It moves across a Parcel as four strings in declaration order, and the Creator reads them back
 * in that same order, so any field change must be made in writeToParcel and createFromParcel
 * together.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.Comparable

data class FormOption(
        val id: String?,
        val text: String?,
        val imageUrl: String? = null,
        val regex: String? = null
) : Parcelable, Comparable {

    /**
     * Gives id as the identifier the model Comparable interface requires; a null id stays null.
     */
    override val identifier: String?
        get() = id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeString(imageUrl)
        dest.writeString(regex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormOption> = Creator()
    }

    class Creator : Parcelable.Creator<FormOption> {
        override fun createFromParcel(parcel: Parcel): FormOption {
            return FormOption(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FormOption?> {
            return arrayOfNulls(size)
        }
    }
}
