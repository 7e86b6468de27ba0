/*
 * Carries an optional title and subtitle between Android components by writing both strings to a
 * Parcel and rebuilding the object from them.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class SimpleText(val title: String?, val subtitle: String?) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.subtitle)
    }
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SimpleText> = object :
            Parcelable.Creator<SimpleText> {
            // Reads must follow the write order in writeToParcel (title, then subtitle); if either
            // side changes order alone, the two values come back swapped.
            override fun createFromParcel(source: Parcel) = SimpleText(
                title = source.readString(),
                subtitle = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SimpleText?>(size)
        }
    }
}
