/*
 * Carries an optional map of string pairs and an optional text, and sends them across an Android
 * Parcel. writeToParcel writes the map block first and the text second. The Creator reads them
 * back in that same order and rebuilds the map as a LinkedHashMap. The two sides must stay in step
 * field by field, or every read after the mismatch goes wrong.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcel
import android.os.Parcelable

import br.com.dormerix.zonaazul.model.ParcelMapReader
import br.com.dormerix.zonaazul.model.ParcelMapWriter

public data class AdditionalAttributes constructor(
        val icon: Map<String, String>? = null,
        val text: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (icon == null) {
            // A zero flag marks a null map, so the reader tests this int first.
            parcel.writeInt(0)
        } else {
            // Writes the presence flag and the map size, then yields the entries to write
            val iterator = ParcelMapWriter.writeHeaderAndIterate(parcel, 1, icon)
            while (iterator.hasNext()) {
                // The iterator's entries are untyped and are cast back to strings here.
                val entry = iterator.next() as Map.Entry<*, *>
                // Each key is written just before its value, matching the reader.
                parcel.writeString(entry.key as String?)
                parcel.writeString(entry.value as String?)
            }
        }

        // The text comes last, after the map block, so the reader takes it with its final
        // readString.
        parcel.writeString(this.text)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdditionalAttributes> = Creator()
    }

    class Creator : Parcelable.Creator<AdditionalAttributes> {
        override fun newArray(size: Int): Array<AdditionalAttributes?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): AdditionalAttributes {
            val map: LinkedHashMap<String, String>?
            if (parcel.readInt() == 0) {
                map = null
            } else {
                // The size follows a non-zero flag; for example, a two-entry map arrives as 1, 2,
                // key, value, key, value.
                val size = parcel.readInt()
                map = LinkedHashMap(size)
                // With a size of zero the loop never runs, so the result is an empty map rather
                // than null.
                var i = 0
                // Each call stores one key/value pair and returns the next index
                while (i != size) {
                    i = ParcelMapReader.readMapEntry(parcel, map, parcel.readString(), i, 1)
                }
            }
            return AdditionalAttributes(
                    map,
                    parcel.readString()
            )
        }
    }
}
