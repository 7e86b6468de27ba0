/*
 * Parcels an insurance card: an optional string-to-string icon map, title and text strings, and
 * four optional nested Parcelable parts. writeToParcel emits the fields in declaration order, with
 * an int 0/1 presence marker before the map and before each nested object. The Creator consumes
 * them in exactly that order, so any change to the field order or the markers must be made on both
 * sides together.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelMapReader
import br.com.dormerix.zonaazul.model.ParcelMapWriter
import br.com.dormerix.zonaazul.model.VehiclePlate

data class InsuranceHybrid(val icon: Map<String, String>? = null,
                           val title: String?,
                           val text: String?,
                           val vehicle: VehiclePlate?,
                           val type: String?,
                           val typeform: ValtaNexInfo?,
                           val whatsapp: InsuranceWhatsapp?,
                           val quote: InsuranceQuote?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (icon == null) {
            dest.writeInt(0)
        } else {
            // The helper is given the presence value 1 and returns an iterator over the entries;
            // each entry is then written as its key string followed by its value string.
            val iterator = ParcelMapWriter.write(dest, 1, icon)
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                dest.writeString(entry.key as String?)
                dest.writeString(entry.value as String?)
            }
        }
        dest.writeString(title)
        dest.writeString(text)
        if (vehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicle.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        if (typeform == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            typeform.writeToParcel(dest, flags)
        }
        if (whatsapp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            whatsapp.writeToParcel(dest, flags)
        }
        if (quote == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quote.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InsuranceHybrid> {
        override fun createFromParcel(`in`: Parcel): InsuranceHybrid {
            val map: LinkedHashMap<String, String>?
            if (`in`.readInt() == 0) {
                map = null
            } else {
                // After a non-zero marker the reader expects the entry count and sizes the
                // LinkedHashMap with it, so entry order is kept.
                val size = `in`.readInt()
                map = LinkedHashMap(size)
                var i = 0
                while (i != size) {
                    // The first string read here is the key. The helper returns the next counter,
                    // and the loop stops only when that counter equals size.
                    i = ParcelMapReader.readStringString(`in`, map, `in`.readString(), i, 1)
                }
            }
            // Kotlin evaluates arguments left to right, so these reads follow the writer's order:
            // title, text, vehicle, type, typeform, whatsapp, quote.
            return InsuranceHybrid(
                    map,
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else VehiclePlate.CREATOR.createFromParcel(`in`),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else ValtaNexInfo.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else InsuranceWhatsapp.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else InsuranceQuote.CREATOR.createFromParcel(`in`))
        }

        override fun newArray(size: Int): Array<InsuranceHybrid?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceHybrid> = Creator()
    }
}
