/*
 * Sends a call-to-action's title, text, optional QuoteSheet, optional total and optional Metrics
 * through Android Parcels. The two strings go first with no marker; each of the other three is led
 * by an int marker where 0 means null, so the reader skips its payload.
 */
package br.com.dormerix.zonaazul.model.form

import android.os.Parcel
import android.os.Parcelable
import br.com.dormerix.zonaazul.model.ParcelFloatWriter

class FormCallToAction(
    var title: String? = null,
    var text: String? = null,
    var sheet: QuoteSheet? = null,
    var total: Float? = null,
    val metrics: Metrics? = null

) : Parcelable {

    class Creator : Parcelable.Creator<FormCallToAction> {

        override fun createFromParcel(parcel: Parcel): FormCallToAction =
            FormCallToAction(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else QuoteSheet.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() != 0) Metrics.CREATOR.createFromParcel(parcel) else null
            )

        override fun newArray(size: Int): Array<FormCallToAction?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        sheet?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // A null total writes just the 0 marker; the non-null case is left to ParcelFloatWriter.
        total?.let { ParcelFloatWriter.writeFloatToParcel(dest, 1, it) } ?: dest.writeInt(0)
        metrics?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FormCallToAction> =
            Creator()
    }
}
