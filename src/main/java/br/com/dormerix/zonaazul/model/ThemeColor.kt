/*
 * Stores dark and light strings as a Realm object and passes them through a Parcel, written and
 * read back in the same order, dark first.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

open class ThemeColor(
    var dark: String? = null,
    var light: String? = null
) : RealmObject(), Parcelable {

    // Does not read from the parcel; Creator builds instances from the parcel directly.
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dark)
        parcel.writeString(light)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ThemeColor> {
        override fun createFromParcel(parcel: Parcel): ThemeColor {
            // Left-to-right argument evaluation makes the first string read the dark value.
            return ThemeColor(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ThemeColor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeColor> = Creator()
    }
}
