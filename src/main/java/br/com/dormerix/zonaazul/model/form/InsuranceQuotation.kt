/*
 * Parcels a quotation screen made of title and scroll strings, an optional list of InsuranceQuote
 * and an optional QuoteSheet. The list is written as a presence marker plus each quote's own
 * parcel data. The Creator rebuilds the list with InsuranceQuote.CREATOR before it reads the sheet
 * marker, so the writer's order is what the reader depends on.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelListReader
import br.com.dormerix.zonaazul.model.ParcelListWriter

class InsuranceQuotation(val title: String?,
                         val scroll: String?,
                         var quotes: List<InsuranceQuote>? = null,
                         var sheet: QuoteSheet? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(scroll)
        // quotes and sheet are vars, so the list is copied to a local for smart-casting, while
        // sheet below needs !!.
        val quotes = quotes
        if (quotes == null) {
            dest.writeInt(0)
        } else {
            // The helper is given the presence value 1 and returns an iterator; each element is
            // written with InsuranceQuote's own writeToParcel.
            val iterator = ParcelListWriter.write(dest, 1, quotes)
            while (iterator.hasNext()) {
                (iterator.next() as InsuranceQuote).writeToParcel(dest, flags)
            }
        }
        if (sheet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sheet!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<InsuranceQuotation> {
        override fun createFromParcel(`in`: Parcel): InsuranceQuotation {
            val title = `in`.readString()
            val scroll = `in`.readString()
            val quotes: ArrayList<InsuranceQuote>?
            if (`in`.readInt() == 0) {
                quotes = null
            } else {
                // This count sets how many quotes are decoded; the loop ends only when the
                // helper's returned counter reaches it.
                val size = `in`.readInt()
                quotes = ArrayList(size)
                var i = 0
                while (i != size) {
                    i = ParcelListReader.read(InsuranceQuote.CREATOR, `in`, quotes, i, 1)
                }
            }
            return InsuranceQuotation(
                    title,
                    scroll,
                    quotes,
                    if (`in`.readInt() == 0) null else QuoteSheet.CREATOR.createFromParcel(`in`))
        }

        override fun newArray(size: Int): Array<InsuranceQuotation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceQuotation> = Creator()
    }
}
