/*
 * Holds a nullable key and value string pair that travels through a Parcel as two strings, key
 * first.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class KeyValue(
    val key: String? = null,
    val value: String? = null
) : Parcelable, Comparable {
    /**
     * The key also serves as the identifier declared by the Comparable interface, so a null key
     * gives a null identifier.
     */
    override val identifier: String?
        get() = key

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<KeyValue> = object : Parcelable.Creator<KeyValue> {
            override fun createFromParcel(source: Parcel) = KeyValue(source.readString(), source.readString())

            override fun newArray(size: Int): Array<KeyValue?> = arrayOfNulls(size)
        }
    }
}
