/*
 * Carries an optional string map and five optional strings across an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must read and write the same fields in the same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable

class CheckPrice(
    val image: Map<String, String?>? = null,
    val title: String? = null,
    val text: String? = null,
    val disclaimer: String? = null,
    val buttonTitle: String? = null,
    val webviewUrl: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val imageDest = this.image
        // A null map is written as a single 0, so the reader reads no count or entries.
        if (null == imageDest) {
            dest.writeInt(0)
        } else {
            // Presence flag, entry count, then key/value pairs in order
            dest.writeInt(1)
            dest.writeInt(imageDest.size)
            for ((key, value) in imageDest) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        // These five writes must match the order of the reads in createFromParcel.
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(disclaimer)
        dest.writeString(buttonTitle)
        dest.writeString(webviewUrl)
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CheckPrice> = object : Parcelable.Creator<CheckPrice> {
            override fun createFromParcel(parcel: Parcel): CheckPrice {
                val image: Map<String, String?>?
                if (parcel.readInt() == 0) {
                    image = null
                } else {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the entries in the order they were written.
                    val map = LinkedHashMap<String, String?>(size)
                    var index = 0
                    while (index != size) {
                        // Keys are cast as non-null, while values may be null.
                        map[parcel.readString() as String] = parcel.readString()
                        index++
                    }
                    image = map
                }
                val title = parcel.readString()
                // Kotlin evaluates arguments left to right, so the remaining reads fill text,
                // disclaimer, buttonTitle and webviewUrl in that order.
                return CheckPrice(image, title, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CheckPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
