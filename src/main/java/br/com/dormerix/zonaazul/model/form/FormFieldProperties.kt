/*
 * Groups optional extras for a FormField: four nested Parcelable objects, an image URL string and
 * a nullable Int. It copies them into and out of an Android Parcel. The objects and precheckoutId
 * are each guarded by a presence int, while imageUrl is written bare. createFromParcel reads in
 * the same order writeToParcel writes.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

class FormFieldProperties(
    var titles: FormFieldAddress? = null,
    var options: FormOptions? = null,
    var searchables: FormSearchables? = null,
    var fields: FormDocumentFields? = null,
    var imageUrl: String? = null,
    var precheckoutId: Int? = null
) : Parcelable {
    class Creator : Parcelable.Creator<FormFieldProperties> {
        override fun createFromParcel(parcel: Parcel): FormFieldProperties {
            // Each flag is read before the value it guards, so FormFieldAddress.CREATOR and the
            // other creators run only when their flag was written as 1.
            return FormFieldProperties(
                if (parcel.readInt() == 0) null else FormFieldAddress.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FormOptions.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FormSearchables.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FormDocumentFields.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<FormFieldProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormFieldProperties> = Creator()
    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (titles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titles!!.writeToParcel(parcel, flags)
        }
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            options!!.writeToParcel(parcel, flags)
        }
        if (searchables == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchables!!.writeToParcel(parcel, flags)
        }
        if (fields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fields!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageUrl)
        // A precheckoutId of 42 writes 1 then 42, and null writes only 0. The flag keeps null
        // apart from a real id of 0.
        if (precheckoutId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(precheckoutId!!)
        }
    }
}
