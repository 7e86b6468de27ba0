/*
 * Carries a title, text and message, any of which may be null, across an Android Parcel. Parcel
 * strings encode null themselves, so no presence flags are written. The three strings are read
 * back in the order they were written, so reordering only one side swaps the fields.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class MessageResult(
    val title: String?,
    val text: String?,
    val message: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageResult> = object : Parcelable.Creator<MessageResult> {
            override fun createFromParcel(parcel: Parcel): MessageResult {
                return MessageResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MessageResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(message)
    }

}
