/*
 * Parcelable pair of non-null text and value strings, written and read back in that order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class Answer(val text: String, val value: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Answer> {
            // The !! turns a null read into a NullPointerException, which writeToParcel never
            // causes because both properties are non-null.
            override fun createFromParcel(source: Parcel) = Answer(
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
        }
    }
}
