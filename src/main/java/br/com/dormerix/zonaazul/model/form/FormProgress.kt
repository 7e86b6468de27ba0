/*
 * Carries a step's title, an optional progress value and a description, all mutable. The boxed
 * Float may be null, so it is parcelled between the two strings behind an int marker. A 0 means
 * null; otherwise the reader expects a non-zero int followed by the float.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelFloatWriter

class FormProgress(
        var title: String? = null,
        var progress: Float? = null,
        var description: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The value is copied into a local because Kotlin cannot smart-cast a var property to
        // non-null.
        val value = progress
        if (value == null) {
            dest.writeInt(0)
        } else {
            ParcelFloatWriter.writeNullableFloat(dest, 1, value)
        }
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormProgress> = Creator()
    }

    class Creator : Parcelable.Creator<FormProgress> {
        override fun createFromParcel(parcel: Parcel): FormProgress {
            val title = parcel.readString()
            return FormProgress(title, if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<FormProgress?> {
            return arrayOfNulls(size)
        }
    }
}
