/*
 * Carries an optional title, content and disclaimer through a Parcel, writing the three strings
 * and reading them back in a fixed order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

data class Snippet(val title: String?, val content: String?, val disclaimer: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.content)
        parcel.writeString(this.disclaimer)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Snippet> = object : Parcelable.Creator<Snippet> {
            // The order here must match writeToParcel (title, content, disclaimer); a mismatch
            // silently moves text into the wrong field rather than failing.
            override fun createFromParcel(source: Parcel) = Snippet(
                    title = source.readString(),
                    content = source.readString(),
                disclaimer = source.readString())

            override fun newArray(size: Int) = arrayOfNulls<Snippet?>(size)
        }
    }
}
