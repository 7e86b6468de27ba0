/*
 * Stores dark-theme and light-theme image URLs as a Realm object that can also travel in a Parcel,
 * with the two strings written and read in the same order.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject

/**
 * The class is open, and every parameter has a default, because Realm subclasses its model classes
 * and needs a no-argument constructor.
 */
open class InterfaceStyleImage(
        var darkUrl: String? = null,
        var lightUrl: String? = null) : RealmObject(), Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(darkUrl)
        writeString(lightUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterfaceStyleImage> = object : Parcelable.Creator<InterfaceStyleImage> {
            override fun createFromParcel(source: Parcel): InterfaceStyleImage = InterfaceStyleImage(source)
            override fun newArray(size: Int): Array<InterfaceStyleImage?> = arrayOfNulls(size)
        }
    }
}
