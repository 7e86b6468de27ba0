/*
 * Packs a hired assistance into a Parcel and rebuilds it through CREATOR. Each nullable field that
 * is not a string gets an int presence flag before it, 1 when present and 0 when null. The
 * constructor and writeToParcel must keep the same six-field order, or every later read is
 * misaligned.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.form.InsuranceQuoteTag

data class InsurerDashboardHiredAssistance(
        val title: String? = null,
        val tag: InsuranceQuoteTag? = null,
        val isContracted: Boolean? = null,
        val renewalDate: String? = null,
        val actionButton: ActionButton? = null,
        val quote: InsurerDashboardQuote? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let { if (it == 0) null else InsuranceQuoteTag.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else source.readInt() != 0 },
            source.readString(),
            source.readInt().let { if (it == 0) null else ActionButton.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else InsurerDashboardQuote.CREATOR.createFromParcel(source) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
// After the flag, the present value is written with writeToParcel(dest, flags), and the
// constructor reads it back with the matching CREATOR.
tag?.run {
    writeInt(1)
    writeToParcel(dest, flags)
} ?: writeInt(0)
isContracted?.run {
    writeInt(1)
    writeInt(if (this) 1 else 0)
} ?: writeInt(0)
            writeString(renewalDate)
actionButton?.run {
    writeInt(1)
    writeToParcel(dest, flags)
} ?: writeInt(0)
quote?.run {
    writeInt(1)
    writeToParcel(dest, flags)
} ?: writeInt(0)

        }
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurerDashboardHiredAssistance> = object : Parcelable.Creator<InsurerDashboardHiredAssistance> {
            override fun createFromParcel(source: Parcel): InsurerDashboardHiredAssistance = InsurerDashboardHiredAssistance(source)
            override fun newArray(size: Int): Array<InsurerDashboardHiredAssistance?> = arrayOfNulls(size)
        }
    }
}
