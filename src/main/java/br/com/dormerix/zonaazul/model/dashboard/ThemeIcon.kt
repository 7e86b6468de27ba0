/*
 * Describes an icon's theme: an optional color, a colorable switch and optional dark and light
 * string maps, all sent through a Parcel. Each map is preceded by an int flag, zero for null, and
 * its entries are written as a key string and then a value string. createFromParcel reads dark
 * before light into LinkedHashMaps, so entries keep the order in which they were read.
 */
package br.com.dormerix.zonaazul.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelMapReader
import br.com.dormerix.zonaazul.model.ParcelMapWriter
import br.com.dormerix.zonaazul.model.ThemeColor
import java.util.LinkedHashMap

data class ThemeIcon(
    val color: ThemeColor? = null,
    val colorable: Boolean = false,
    val dark: Map<String, String>? = null,
    val light: Map<String, String>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ThemeIcon> {
        override fun createFromParcel(parcel: Parcel): ThemeIcon =
            ThemeIcon(
                parcel.readParcelable(ThemeIcon::class.java.classLoader),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else {
                    // The size read after the flag both presizes the map and bounds the loop. A
                    // size of 0 yields an empty map, which is distinct from null.
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String, String>(size)
                    var i = 0
                    // each call stores the key with the value read next and returns the next index
                    while (i != size) i = ParcelMapReader.readInto(parcel, map, parcel.readString(), i, 1)
                    map
                },
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String, String>(size)
                    var i = 0
                    while (i != size) i = ParcelMapReader.readInto(parcel, map, parcel.readString(), i, 1)
                    map
                }
            )

        override fun newArray(size: Int): Array<ThemeIcon?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(color, flags)
        dest.writeInt(if (colorable) 1 else 0)
        // Dark must be written before light, because both maps share the same layout and the
        // reader tells them apart only by position.
        if (dark == null) dest.writeInt(0)
        else ParcelMapWriter.write(dest, 1, dark).forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
        if (light == null) dest.writeInt(0)
        else ParcelMapWriter.write(dest, 1, light).forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    override fun describeContents(): Int = 0
}
