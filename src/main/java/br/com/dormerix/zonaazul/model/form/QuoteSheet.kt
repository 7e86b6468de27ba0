/*
 * Parcelable content for a quote sheet: an optional string-to-string icon map plus title,
 * subtitle, text and button-title strings. The map goes first in the parcel and is handled by the
 * ParcelMapWriter and ParcelMapReader helpers. A leading 0 marks a null map, and the four strings
 * follow in a fixed order that both sides must share.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelMapReader
import br.com.dormerix.zonaazul.model.ParcelMapWriter

class QuoteSheet(
        val icon: Map<String, String>? = null,
        val title: String?,
        val subtitle: String? = null,
        val text: String?,
        val buttonTitle: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (icon == null) {
            dest.writeInt(0)
        } else {
            val keys = ParcelMapWriter.write(dest, 1, icon)
            // Each entry goes out as its key string, then its value string; on the reading side
            // the key string is read before each ParcelMapReader.read call.
            while (keys.hasNext()) with (keys.next() as Map.Entry<*, *>) {
                dest.writeString(key as String?)
                dest.writeString(value as String?)
            }
        }

        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(text)
        dest.writeString(buttonTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuoteSheet> {
        override fun createFromParcel(parcel: Parcel): QuoteSheet {
            return QuoteSheet(
                    icon = when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            // A nonzero marker must be followed by the entry count; the map is
                            // presized to it and keeps insertion order.
                            val size = parcel.readInt()
                            LinkedHashMap<String, String>(size).apply {
                                var count = 0
                                // count takes each read's return value, and the loop stops once it
                                // equals size, so a size of 0 reads no entries.
                                while (count != size) count = ParcelMapReader.read(parcel, this, parcel.readString(), count, 1)
                            }
                        }
                    },
                    title = parcel.readString(),
                    subtitle = parcel.readString(),
                    text = parcel.readString(),
                    buttonTitle = parcel.readString())
        }

        override fun newArray(length: Int): Array<QuoteSheet?> {
            return arrayOfNulls(length)
        }

    }

}
