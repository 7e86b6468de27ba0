/*
 * A data class that parcels itself by hand: writeToParcel and createFromParcel handle ddi, ddd and
 * phone in that same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A phone number split into its country code (ddi), area code (ddd) and the number.
 */
data class ClassifiedPhoneNumber(
    val ddi: String? = null,
    val ddd: String? = null,
    val phone: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null number part is written and read back
        // as null.
        dest.writeValue(ddi)
        dest.writeValue(ddd)
        dest.writeValue(phone)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassifiedPhoneNumber> = object : Parcelable.Creator<ClassifiedPhoneNumber> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ClassifiedPhoneNumber {
                // One loader serves all three reads, and each value comes back as a String or
                // null.
                val loader = ClassifiedPhoneNumber::class.java.classLoader
                return ClassifiedPhoneNumber(
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<ClassifiedPhoneNumber?> = arrayOfNulls(size)
        }
    }
}
