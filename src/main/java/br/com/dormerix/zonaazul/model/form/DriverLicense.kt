/*
 * Lets a license number and image URL, both nullable, travel through Android Parcels;
 * writeToParcel writes the two strings and the nested Creator, exposed as CREATOR, reads them
 * back.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable

data class DriverLicense(
    val number: String? = null,
    val imageUrl: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<DriverLicense> {

        override fun createFromParcel(parcel: Parcel): DriverLicense =
            DriverLicense(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DriverLicense?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Number goes first; swapping these two writes would swap the fields on read.
        dest.writeString(number)
        dest.writeString(imageUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DriverLicense> =
            Creator()
    }
}
