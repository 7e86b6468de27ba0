/*
 * Carries an optional quote sheet and an optional invoice URL between Android components as a
 * Parcelable. A presence flag is written before the nested sheet so the reader knows whether to
 * decode it.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.form.QuoteSheet

data class InvoiceInfo(
    val sheet: QuoteSheet?,
    val invoiceUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 1 or 0 flag must come before the sheet's fields, because createFromParcel reads it
        // first and only then calls QuoteSheet's creator.
        dest.writeInt(if (sheet == null) 0 else 1)
        sheet?.writeToParcel(dest, flags)
        dest.writeString(invoiceUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceInfo> = object : Parcelable.Creator<InvoiceInfo> {
            override fun createFromParcel(source: Parcel): InvoiceInfo {
                return InvoiceInfo(if (source.readInt() == 0) null else QuoteSheet.CREATOR.createFromParcel(source), source.readString())
            }

            override fun newArray(size: Int): Array<InvoiceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
